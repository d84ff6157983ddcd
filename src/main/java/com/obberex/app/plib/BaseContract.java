/*
 * Groups a view contract that can dismiss loading with an empty presenter contract.
 */
package com.obberex.app.plib;

public class BaseContract {

    public interface BaseView {

        void dismissLoading();
    }

    public interface BasePresenter {

    }
}
