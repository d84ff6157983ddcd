/*
 * Empty class that declares no fields or methods of its own.
 */
package com.web.library.utils;

public class UnzipPath {

}
