/*
 * Groups View and Presenter interfaces that add nothing beyond the BaseContract base types.
 */
package com.obberex.app.plib.pdata.af;

import com.obberex.app.plib.BaseContract;

public class AFContract {

    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter {

    }

}
