/*
 * Holds an OSNormalApi built once in the constructor through createNormal, rather than create, on
 * OSOKHttpManage's instance, and exposes it as a public field.
 */
package com.gn.app.netlib.os_model.other.other_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.OSNormalApi;
import com.gn.app.netlib.os_model.other.NormalMethod;

public class NormalMethodImplObj implements NormalMethod {

    public OSNormalApi normalApi;

    public NormalMethodImplObj() {
        this.normalApi = OSOKHttpManage.getInstance().createNormal(OSNormalApi.class);
    }

}
