package com.gn.app.netlib.os_model.user;

/**
 * 账户删除接口
 */
public interface AccountDeleteMethod {
}
