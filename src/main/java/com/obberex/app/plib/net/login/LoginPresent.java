/*
 * Declares an empty generic class with no fields, methods or behaviour.
 */
package com.obberex.app.plib.net.login;

public class LoginPresent<T> {
}
