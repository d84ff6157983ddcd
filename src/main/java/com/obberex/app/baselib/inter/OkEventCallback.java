/*
 * Callbacks for one network event: its response and code, the request serial id and time, a lookup
 * of the current unique id, and the event's end with an exception code and message.
 */
package com.obberex.app.baselib.inter;

public interface OkEventCallback {

    public void onResponse(Object request, int code);

    /**
     * 设置请求结果流水号
     */
    public void onRequestId(String requestId, String requestTime);

    /**
     * 获取当前请求的netEventIFUniqueId
     */
    public String getCurrentUniqueId();

    /**
     * 事件结束
     */
    public void eventEnd(String eventType, String netEventIFUniqueId, int exceptionCode, String exceptionMsg);
}
