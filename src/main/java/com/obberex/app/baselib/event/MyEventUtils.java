/*
 * Holds the thread-dispatch pieces for events: runnables for main-thread and background delivery,
 * and a table that turns a ThreadMode into a case number.
 */
package com.obberex.app.baselib.event;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.Executors;

public class MyEventUtils {

    public MyEventUtils() {
        new Handler();
        new HashMap<>();
        Executors.newCachedThreadPool();
    }

    static class MainThreadRunnable implements Runnable {
        public final void run() {
            throw null;
        }
    }

    static class BackgroundRunnable implements Runnable {
        public final void run() {
            throw null;
        }
    }

    static class ThreadModeSwitchMap {
        /**
         * Indexed by ordinal: MAIN gets 1, BACKGROUND gets 2, and unset slots stay 0.
         * NoSuchFieldError is caught for each store, so a missing constant only leaves its slot at
         * 0.
         */
        public static final int[] cases = new int[ThreadMode.values().length];

        static {
            try {
                cases[ThreadMode.MAIN.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                cases[ThreadMode.BACKGROUND.ordinal()] = 2;
            } catch (NoSuchFieldError e2) {
            }
        }
    }
}
