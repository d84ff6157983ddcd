package com.gn.app.netlib.os_model.order;

/**
 * 订单接口
 */
public interface OrderMethod {
}
