package com.gn.app.netlib.os_model.user;

/**
 * 个人中心接口
 */
public interface UserMethod {
}
