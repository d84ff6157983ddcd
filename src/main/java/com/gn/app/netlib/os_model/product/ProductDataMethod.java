package com.gn.app.netlib.os_model.product;

/**
 * 产品数据接口
 */
public interface ProductDataMethod {
}
