/*
 * Logs the outcome of the app info upload under the "uploadAppInfo" event as "Success", "Failure"
 * or "Throwable"; the payload and error details are never read.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

class UploadAppInfoCallback implements DataResultCallback {
    private final DepositActivity activity;

    UploadAppInfoCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onDataResultSuccess(T object) {
        // Success is logged only while the activity is neither destroyed nor finishing.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            BuriedTool.getInstance().logEvent("uploadAppInfo", "deposit", "response", "Success");
        }
    }

    @Override
    public <T> void onDataResultFailure(T object) {
        // Failure and error are logged whatever the activity's state, unlike success.
        BuriedTool.getInstance().logEvent("uploadAppInfo", "deposit", "response", "Failure");
    }

    @Override
    public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
        BuriedTool.getInstance().logEvent("uploadAppInfo", "deposit", "response", "Throwable");
    }
}
