/*
 * Implements FreshchatContract.Presenter without members, adding nothing to the base presenter.
 */
package com.obberex.app.plib.pdata.freshchat;

public class FreshchatPresent implements FreshchatContract.Presenter {
}
