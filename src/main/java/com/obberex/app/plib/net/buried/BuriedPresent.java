/*
 * Serializes any object to JSON with GsonUtil, then passes the string and the caller's callback to
 * a BuriedUploadPView. That view is created in the constructor and recreated on upload if the
 * public field was cleared.
 */
package com.obberex.app.plib.net.buried;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.GsonUtil;
import com.gn.app.netlib.os_presenter.BuriedUploadPView;

/***
 * Buried present
 */
public class BuriedPresent<T> {

    public BuriedUploadPView uploadView;

    public BuriedPresent() {
        uploadView = new BuriedUploadPView();
    }

    /**
     * 穿透 T 数据对象
     */
    public final void upload(T t, final DataResultCallback CallBack) {
        if (uploadView == null)
            uploadView = new BuriedUploadPView();
        /**
         *
         *   数据转换Json
         *
         ***/
        String json = GsonUtil.toJsonString(t);

        uploadView.uploadBuried(json, CallBack);

    }


}
