/*
 * Presenter subclass of BasePresenter that adds no members of its own.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.base.BasePresenter;

public class PaytmPView extends BasePresenter {
}
