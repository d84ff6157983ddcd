/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.obberex.app.pdatalib.facebook.link;

public class DeepLinkParentModel {
}
