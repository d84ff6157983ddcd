package com.obberex.app.bric.activity.start;

import com.obberex.otherlib.db.DBTool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class RecordDeleteSource implements ObservableOnSubscribe<Boolean> {
    public final List val$list;

    public RecordDeleteSource(List list) {
        this.val$list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> observableEmitter) throws Exception {
        if (this.val$list.size() > 0) {
            for (int i = 0; i < this.val$list.size(); i++) {
                DBTool.getInstance().deleteRecord((String) this.val$list.get(i));
            }
        }
        observableEmitter.onNext(Boolean.valueOf(true));
        observableEmitter.onComplete();
    }
}
