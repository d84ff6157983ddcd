/*
 * Declares an empty public class with no fields or methods.
 */
package com.obberex.fblib.login;

public class FbUserRequest {
}
