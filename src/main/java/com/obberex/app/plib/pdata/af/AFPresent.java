package com.obberex.app.plib.pdata.af;

/**
 * Presenter for AFContract; declares no members of its own.
 */
public class AFPresent implements AFContract.Presenter {
}
