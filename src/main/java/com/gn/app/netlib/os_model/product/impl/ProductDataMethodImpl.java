/*
 * Holds an OSProductApi made in the constructor by OSOKHttpManage.getInstance().create; callers
 * reach it through the public productApi field, since the class adds no methods of its own.
 */
package com.gn.app.netlib.os_model.product.impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.OSProductApi;
import com.gn.app.netlib.os_model.product.ProductDataMethod;

public class ProductDataMethodImpl implements ProductDataMethod {

    public OSProductApi productApi;

    public ProductDataMethodImpl() {
        this.productApi = OSOKHttpManage.getInstance().create(OSProductApi.class);
    }

}
