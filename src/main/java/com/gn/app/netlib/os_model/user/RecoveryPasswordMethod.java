package com.gn.app.netlib.os_model.user;

/**
 * 恢复密码接口
 */
public interface RecoveryPasswordMethod {
}
