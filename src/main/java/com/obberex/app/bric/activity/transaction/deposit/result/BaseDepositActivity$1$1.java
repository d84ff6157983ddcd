package com.obberex.app.bric.activity.transaction.deposit.result;

import android.graphics.Bitmap;

import java.util.Objects;

class BaseDepositActivity$1$1 implements Runnable {
    public BaseDepositActivity$1 owner;
    public Bitmap bitmap;

    /**
     * With a bitmap set, run always ends in NullPointerException; otherwise it only checks owner.
     */
    @Override
    public final void run() {
        if (bitmap != null) {
            Objects.requireNonNull(owner);
            throw null;
        }
        Objects.requireNonNull(owner);
    }

}
