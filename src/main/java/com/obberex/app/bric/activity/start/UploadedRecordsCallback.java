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
    public <T> void onDataResultSuccess(T t) {
        if (t instanceof List) {
            List list = (List) t;
            if (list.size() > 0) {
                RecordDeleteSource welActivity$30$2 = new RecordDeleteSource(list);
                new ObservableCreate<>(welActivity$30$2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncResetObserver());
                return;
            }
            // An empty list, a non-list result, a failure and a throwable all reset sync state
            // right away.
            DBTool.getInstance().resetSyncState();
            return;
        }
        DBTool.getInstance().resetSyncState();
    }

    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
        DBTool.getInstance().resetSyncState();
    }

    public <T> void onDataResultFailure(T t) {
        DBTool.getInstance().resetSyncState();
    }
}
