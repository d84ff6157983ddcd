/*
 * Implements DBContract.Presenter without members, adding nothing to the base presenter.
 */
package com.obberex.app.plib.pdata.db;

public class DBPresent implements DBContract.Presenter {
}
