/*
 * Holds an OSOrderApi obtained from OSOKHttpManage.getInstance().create when constructed, adding
 * no methods of its own to the empty OrderMethod interface.
 */
package com.gn.app.netlib.os_model.order.order_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.OSOrderApi;
import com.gn.app.netlib.os_model.order.OrderMethod;

public class OrderMethodImplObj implements OrderMethod {

    public OSOrderApi orderApi;

    public OrderMethodImplObj() {
        this.orderApi = OSOKHttpManage.getInstance().create(OSOrderApi.class);
    }

}
