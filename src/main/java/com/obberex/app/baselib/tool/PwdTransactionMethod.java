/*
 * Hands out one lazily created, shared PasswordTransformationMethod subclass instance, so password
 * fields can reuse it instead of allocating their own.
 */
package com.obberex.app.baselib.tool;

import android.text.method.PasswordTransformationMethod;

/**
 * 密码输入框的隐藏显示方式
 */
public class PwdTransactionMethod extends PasswordTransformationMethod {

    private static PwdTransactionMethod instance;

    public static PwdTransactionMethod getInstance() {
        if (instance == null) {
            instance = new PwdTransactionMethod();
        }
        return instance;
    }
}
