package com.gn.app.netlib.os_model.transaction;

/**
 * 充值
 */
public interface DepositInniMethod {
}
