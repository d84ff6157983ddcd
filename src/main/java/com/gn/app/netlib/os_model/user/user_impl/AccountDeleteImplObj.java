/*
 * Holds an AccountDeleteApi created in the constructor through
 * OSOKHttpManage.getInstance().create; the class adds no methods, so callers use the public
 * accountDeleteApi field directly.
 */
package com.gn.app.netlib.os_model.user.user_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.AccountDeleteApi;
import com.gn.app.netlib.os_model.user.AccountDeleteMethod;

public class AccountDeleteImplObj implements AccountDeleteMethod {

    public AccountDeleteApi accountDeleteApi;

    public AccountDeleteImplObj() {
        this.accountDeleteApi = OSOKHttpManage.getInstance().create(AccountDeleteApi.class);
    }


}
