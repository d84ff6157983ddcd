/*
 * Builds a DepositOVONotifyApi in the constructor from OSOKHttpManage2 instead of the
 * OSOKHttpManage used elsewhere, so it is created by that separate manager, and exposes it as a
 * public, non-final field.
 */
package com.gn.app.netlib.os_model.transaction.transaction_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage2;
import com.gn.app.netlib.os_api.DepositOVONotifyApi;
import com.gn.app.netlib.os_model.transaction.DepositOvoNotifyMethod;

public class DepositOvoNotifyImplObj implements DepositOvoNotifyMethod {

    public DepositOVONotifyApi depositOvoNotifyApi;

    public DepositOvoNotifyImplObj() {
        this.depositOvoNotifyApi = OSOKHttpManage2.getInstance().create(DepositOVONotifyApi.class);
    }
}
