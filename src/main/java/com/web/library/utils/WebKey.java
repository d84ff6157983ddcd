/*
 * Empty interface that declares no constants or methods.
 */
package com.web.library.utils;

public interface WebKey {

}
