package com.obberex.app.baselib.event;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.Executors;

public class MyEventUtils {

    /**
     * new Handler() needs a Looper on the constructing thread, so construct this on such a thread.
     */
    public MyEventUtils() {
        new Handler();
        new HashMap<>();
        Executors.newCachedThreadPool();
    }
}
