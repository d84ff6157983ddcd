/*
 * Builds a DepositInniApi in the constructor from OSOKHttpManageRTime rather than OSOKHttpManage,
 * so it is created by that separate manager, and exposes it as a public field.
 */
package com.gn.app.netlib.os_model.transaction.transaction_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManageRTime;
import com.gn.app.netlib.os_api.DepositInniApi;
import com.gn.app.netlib.os_model.transaction.DepositInniMethod;

public class DepositInniImplObj implements DepositInniMethod {

    public DepositInniApi depositInniApi;

    public DepositInniImplObj() {
        this.depositInniApi = OSOKHttpManageRTime.getInstance().create(DepositInniApi.class);
    }
}
