/*
 * MultiThread calls at most one of these per task, on the main thread.
 */
package com.obberex.app.bric.tools.multithread;

/**
 * 后台任务的结果，在主线程回调
 */
public interface AsyncCallback<T> {

    void onSuccess(T result);

    void onError(Throwable throwable);
}
