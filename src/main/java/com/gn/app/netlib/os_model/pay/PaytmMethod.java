package com.gn.app.netlib.os_model.pay;

/**
 * 支付使用
 */
public interface PaytmMethod {
}
