/*
 * Wraps an OSOtherApi created through OSOKHttpManage.getInstance().create in the constructor and
 * exposes it as a public, non-final field for callers to use directly.
 */
package com.gn.app.netlib.os_model.other.other_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.OSOtherApi;
import com.gn.app.netlib.os_model.other.OtherMethod;

public class OtherMethodImplObj implements OtherMethod {

    public OSOtherApi otherApi;

    public OtherMethodImplObj() {
        this.otherApi = OSOKHttpManage.getInstance().create(OSOtherApi.class);
    }

}
