/*
 * Public interface that declares no methods or constants at all.
 */
package com.obberex.app.pdatalib.facebook.link;

public interface IFBLinkInterface {
}
