/*
 * Handles the server's answer to a record upload, where a returned list holds the ids to delete
 * locally. Failure, throwable, non-list data and an empty list each reset sync state at once.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.otherlib.db.DBTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class UploadedRecordsCallback implements DataResultCallback {
    public UploadedRecordsCallback() {
    }

    /**
     * A non-empty list of ids is deleted through an observable. SyncResetObserver resets sync state
     * afterwards, on the main thread.
     */
    public <T> void onDataResultSuccess(T data) {
        // Data that is not a list counts as nothing to delete and resets sync state directly.
        if (data instanceof List) {
            List list = (List) data;
            if (list.size() > 0) {
                // Returning here leaves the reset to the observer, so sync state stays as it is
                // until the deletion emits or fails.
                new ObservableCreate<>(new RecordDeleteSource(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncResetObserver());
                return;
            }
            DBTool.getInstance().resetSyncState();
            return;
        }
        DBTool.getInstance().resetSyncState();
    }

    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        DBTool.getInstance().resetSyncState();
    }

    public <T> void onDataResultFailure(T data) {
        DBTool.getInstance().resetSyncState();
    }
}
