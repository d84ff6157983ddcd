/*
 * Deletes each listed record through DBTool on subscribe, then emits true and completes.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.otherlib.db.DBTool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class RecordDeleteSource implements ObservableOnSubscribe<Boolean> {
    public final List list;

    public RecordDeleteSource(List list) {
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> observableEmitter) throws Exception {
        if (this.list.size() > 0) {
            for (int i = 0; i < this.list.size(); i++) {
                // Each element is cast to String, so a non-String entry throws out of subscribe.
                DBTool.getInstance().deleteRecord((String) this.list.get(i));
            }
        }
        // true is emitted whatever the list holds, even when it is empty.
        observableEmitter.onNext(Boolean.valueOf(true));
        observableEmitter.onComplete();
    }
}
