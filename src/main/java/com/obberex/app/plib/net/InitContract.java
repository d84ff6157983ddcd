/*
 * Declares View and Presenter contracts that add no methods to the BaseContract interfaces they
 * extend.
 */
package com.obberex.app.plib.net;

import com.obberex.app.plib.BaseContract;

public class InitContract {

    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter {

    }
}
