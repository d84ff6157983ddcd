package com.obberex.app.bric.activity.start;

import com.obberex.otherlib.db.DBTool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class WelActivity$30$2 implements ObservableOnSubscribe<Boolean> {
    public final List val$list;

    public WelActivity$30$2(List list) {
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
