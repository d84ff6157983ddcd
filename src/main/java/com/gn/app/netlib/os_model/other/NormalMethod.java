package com.gn.app.netlib.os_model.other;

/**
 * 其他接口使用
 */
public interface NormalMethod {
}
