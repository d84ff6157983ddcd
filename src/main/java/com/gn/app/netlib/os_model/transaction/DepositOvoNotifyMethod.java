package com.gn.app.netlib.os_model.transaction;

//OVO 充值通知
public interface DepositOvoNotifyMethod {
}
