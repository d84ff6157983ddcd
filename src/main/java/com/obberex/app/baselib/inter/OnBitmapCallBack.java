/*
 * Reports a bitmap result: the Bitmap on success, or a long error code on failure.
 */
package com.obberex.app.baselib.inter;

import android.graphics.Bitmap;

public interface OnBitmapCallBack {

    public void onBitMapSuccess(Bitmap bitmap);

    public void onBitmapFail(long errorCode);

}
