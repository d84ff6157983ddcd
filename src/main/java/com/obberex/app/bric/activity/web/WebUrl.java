/*
 * Declares the WebUrl interface, which has no members.
 */
package com.obberex.app.bric.activity.web;

public interface WebUrl {
}
