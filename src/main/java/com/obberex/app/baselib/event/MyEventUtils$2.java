package com.obberex.app.baselib.event;

class MyEventUtils$2 implements Runnable {
    public final void run() {
        throw null;
    }
}
