package com.gn.app.netlib.os_model.other;

/**
 * 其他接口
 */
public interface OtherMethod {
}
