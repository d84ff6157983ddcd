/*
 * Empty filter interface; WebResource keeps implementations of it in a map keyed by name.
 */
package com.web.library.webTool;

public interface ResourseFilter {

}
