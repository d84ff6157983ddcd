/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.obberex.app.pdatalib.af;

public class AFEventMG {
}
