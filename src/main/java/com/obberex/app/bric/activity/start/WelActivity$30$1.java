package com.obberex.app.bric.activity.start;

import com.obberex.otherlib.db.DBTool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class WelActivity$30$1 implements Observer<Boolean> {
    public WelActivity$30$1() {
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
