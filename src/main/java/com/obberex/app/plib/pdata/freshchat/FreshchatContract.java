/*
 * Holds View and Presenter interfaces that only extend the BaseContract base types, with no
 * methods.
 */
package com.obberex.app.plib.pdata.freshchat;

import com.obberex.app.plib.BaseContract;

public class FreshchatContract {

    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter {

    }

}
