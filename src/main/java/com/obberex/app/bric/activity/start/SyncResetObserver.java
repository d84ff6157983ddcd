package com.obberex.app.bric.activity.start;

import com.obberex.otherlib.db.DBTool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SyncResetObserver implements Observer<Boolean> {
    public SyncResetObserver() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Resets sync state once the deletions have emitted. An error also resets it, in onError.
     */
    public void onNext(Boolean bool) {
        DBTool.getInstance().resetSyncState();
    }

    public void onError(Throwable th) {
        DBTool.getInstance().resetSyncState();
    }

    public void onComplete() {
    }
}
