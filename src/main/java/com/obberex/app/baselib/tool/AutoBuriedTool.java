/*
 * Singleton that turns UI and page activity into analytics events. Each send method starts a
 * Bundle from eid (the element name) through MessageBuilder, adds est (a state code) and sometimes
 * epm (an extra value), and passes it with a short tag such as t_ck or t_pg to the
 * OnBuriedEventSendCallBack. initAutoBuriedTool must run first to store the context and callback.
 * Until then, and after removeBuriedEventCallBack, every send returns at once. View ids become
 * names through getResourceEntryNameById, and the edit-text methods share lastEditTextId to avoid
 * repeats.
 */
package com.obberex.app.baselib.tool;

import util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/****
 * 自动化埋点的通用Tool
 */
public class AutoBuriedTool {

    /**
     * Event codes for sendPageEvent and sendDialogEvent. BACK_PRESS_EVENT has no est mapping in
     * either, so it sends a t_pg event without a state.
     */
    public static final int PAGE_CREATE = 1, PAGE_PAUSE = 2, PAGE_RESTART = 3,PAGE_DESTROY = 4, BACK_PRESS_EVENT = 5;

    public static final String EVENT_DID = "did";

    private static AutoBuriedTool autoBuriedTool = null;

    private Map<Integer, String> mapID;

    private OnBuriedEventSendCallBack onBuriedEventSendCallBack;

    private final String EVENT_TYPE_ID = "eid", EVENT_STATE = "est", EVENT_PARAM = "epm";

    /**
     * Id of the edit text whose change was last reported. 0 means none, and losing focus resets it
     * so that the next edit reports again.
     */
    private int lastEditTextId;

    /**
     * Held weakly so the tool does not keep the context alive; once the context is collected, id
     * lookups fall back to "no_id".
     */
    public WeakReference<Context> weakReference;


    public static AutoBuriedTool getInstance() {
        if (autoBuriedTool == null) {
            synchronized (AutoBuriedTool.class) {
                if (autoBuriedTool == null) {
                    autoBuriedTool = new AutoBuriedTool();
                }
            }
        }
        return autoBuriedTool;
    }

    /**
     * Resolution order: "no_callback" when there is no callback, then the id map, then the
     * resource entry name for positive ids. An id that resources cannot resolve throws, and the
     * catch turns that into "no_id". Non-positive ids such as -1 also get "no_id".
     */
    private String getResourceEntryNameById(int ids) {
        try {
            if (onBuriedEventSendCallBack ==  null){
                return "no_callback";
            }
            if (mapID != null && mapID.containsKey(ids)) {
                return mapID.get(ids);
            } else if (weakReference != null && ids > 0) {
                Context context = weakReference.get();
                if (context != null) {
                    return context.getResources().getResourceEntryName(ids);
                }
            }
        } catch (Exception e) {
            return "no_id";
        }
        return "no_id";
    }

    /**
     * Replaces any earlier context, callback and id map, and asks a non-null callback to set up
     * its analytics user id.
     */
    public void initAutoBuriedTool(Context context, OnBuriedEventSendCallBack onBuriedEventSendCallBack) {
        this.weakReference = new WeakReference<>(context);
        this.mapID = new HashMap<>();
        this.onBuriedEventSendCallBack = onBuriedEventSendCallBack;
        if (onBuriedEventSendCallBack != null){
            onBuriedEventSendCallBack.initAnalyticsUserId();
        }
    }

    /***
     * 自动化根据能找到id的进行埋点
     */
    public void sendCheckBox(int viewId, boolean isChecked) {
        // Sends tag t_cb, with est "1" when checked and "0" when not.
        if (onBuriedEventSendCallBack == null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, getResourceEntryNameById(viewId));
        params.putString(EVENT_STATE, isChecked ? "1" : "0");
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_cb", params);
    }

    /***
     * 自动化埋点的
     */
    public void sendClickEvent(int viewId) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, getResourceEntryNameById(viewId));
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_ck", params);
    }

    public void sendDialogEvent(int dialogCode, String title) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, title);
        // Only create (est "1") and destroy (est "4") carry a state; other codes still send t_pg,
        // but without est.
        if (dialogCode == PAGE_CREATE) {

            params.putString(EVENT_STATE, "1");

        } else if (dialogCode == PAGE_DESTROY) {

            params.putString(EVENT_STATE, "4");
        }
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_pg", params);
    }

    public void sendEditTextChange(int editTextId) {
        // An empty hint makes the event use the resource entry name.
        sendEditTextChange(editTextId, "");
    }

    public void sendEditTextFocusChange(int editTextId, boolean isFocused) {
        sendEditTextFocusChange(editTextId, "", isFocused);
    }

    public void sendInterfaceEvent(String tagName, String interfaceTip, boolean isSuccess) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, tagName);
        // est is "1" for success and "2" for failure; epm carries the tip text.
        params.putString(EVENT_STATE, isSuccess ? "1" : "2");
        params.putString(EVENT_PARAM, interfaceTip);
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_inf", params);
    }

    public void sendPageEvent(int eventId, String pageTitle) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, pageTitle);
        // Codes 1 to 4 map to est "1" to "4"; any other code sends t_pg with no est.
        if (eventId == PAGE_CREATE) {
            params.putString(EVENT_STATE, "1");
        } else if (eventId == PAGE_PAUSE) {
            params.putString(EVENT_STATE, "2");
        } else if (eventId == PAGE_RESTART) {
            params.putString(EVENT_STATE, "3");
        } else if (eventId == PAGE_DESTROY) {
            params.putString(EVENT_STATE, "4");
        }
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_pg", params);
    }

    public void sendRecyclerScrollState(int recyclerId, int scrollState) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        // Only scroll state 1 is reported; every other state is ignored.
        if (scrollState == 1) {
            Bundle params = MessageBuilder.bundleOfTwo(EVENT_TYPE_ID, getResourceEntryNameById(recyclerId), EVENT_STATE, "1");
            onBuriedEventSendCallBack.sendBuriedEventToGp("t_scl", params);
        }


    }

    public void sendViewPageChangeState(int viewPageId, int position) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        Bundle params = MessageBuilder.bundleOfTwo(EVENT_TYPE_ID, getResourceEntryNameById(viewPageId), EVENT_STATE, "1");
        // epm holds the new position as text, for example "2" for the third page.
        params.putString(EVENT_PARAM, String.valueOf(position));
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_vpg", params);
    }

    public void sendEditTextChange(int editTextId, CharSequence edtHint) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        // Reports one t_edt per field until another field is edited or this one loses focus.
        // Typing three times in field A sends one event; after A loses focus, the next edit in A
        // sends another.
        if (lastEditTextId != editTextId) {

            // A non-empty hint takes precedence over the resource name as the element name.
            String EDIT_ID = TextUtils.isEmpty(edtHint) ? getResourceEntryNameById(editTextId) : edtHint.toString();
            lastEditTextId = editTextId;
            Bundle params = MessageBuilder.bundleOfTwo(EVENT_TYPE_ID, EDIT_ID, EVENT_STATE, "1");
            onBuriedEventSendCallBack.sendBuriedEventToGp("t_edt", params);
        }


    }

    public void sendEditTextFocusChange(int editTextId, CharSequence edtHint, boolean isFocus) {
        if (onBuriedEventSendCallBack ==  null){
            return ;
        }
        String EDIT_ID = TextUtils.isEmpty(edtHint) ? getResourceEntryNameById(editTextId) : edtHint.toString();
        // Clearing this on focus loss re-arms sendEditTextChange for the next edit. Gaining focus
        // leaves it as it is. est is "2" for gaining focus and "3" for losing it.
        if (!isFocus) {
            lastEditTextId = 0;
        }
        Bundle params = MessageBuilder.bundleOf(EVENT_TYPE_ID, EDIT_ID);
        params.putString(EVENT_STATE, isFocus ? "2" : "3");
        onBuriedEventSendCallBack.sendBuriedEventToGp("t_edt", params);

    }

    public  interface OnBuriedEventSendCallBack {

        /**
         * Called during initAutoBuriedTool whenever a non-null callback is given.
         */
        public void initAnalyticsUserId();

        /***
         * 发送埋点事件
         * @param eventTag 事件的类型
         * @param eventParams 事件参数
         */
        public void sendBuriedEventToGp(String eventTag, Bundle eventParams);



    }

    public void removeBuriedEventCallBack() {
        // With no callback, every send returns early.
        this.onBuriedEventSendCallBack = null;
    }
}
