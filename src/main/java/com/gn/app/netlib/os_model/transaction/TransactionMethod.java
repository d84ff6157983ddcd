package com.gn.app.netlib.os_model.transaction;

/**
 * 充币提币接口
 */
public interface TransactionMethod {
}
