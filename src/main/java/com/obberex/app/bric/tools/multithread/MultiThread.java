/*
 * Runs Callable tasks one at a time on the single background thread made by Builder.build, and
 * posts each outcome to the main thread. One callback field is shared by all tasks: each execute
 * call replaces it, and deliver drops a result if the field is null when that result reaches the
 * main thread. A delivered result still goes to the callback its own task was submitted with, not
 * to the current one.
 */
package com.obberex.app.bric.tools.multithread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在一个后台线程上依次执行任务，结果交给当前的回调（主线程）。
 * setListeners(null, null) 或 execute(null, null) 释放回调，之后到达的结果被丢弃。
 */
public class MultiThread {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AsyncCallback callback;

    private MultiThread(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * 登记当前的任务与回调；两者为null时释放回调
     */
    public synchronized void setListeners(Callable task, AsyncCallback callback) {
        // task is accepted but not stored. Only callback is kept, under the same lock that deliver
        // takes.
        this.callback = callback;
    }

    public <T> void execute(final Callable<T> task, final AsyncCallback<T> callback) {
        setListeners(task, callback);
        // A null task submits nothing, so execute(null, null) only clears the callback.
        if (task == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any Exception thrown by call, checked or unchecked, is reported as onError.
                    final T result = task.call();
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 回调未被释放时在主线程回调
     */
    private void deliver(final Runnable result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The lock covers only the null check, and the result runs after the lock is
                // released.
                synchronized (MultiThread.this) {
                    if (callback == null) {
                        return;
                    }
                }
                result.run();
            }
        });
    }

    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public MultiThread build() {
            return new MultiThread(Executors.newSingleThreadExecutor());
        }
    }
}
