package com.obberex.app.baselib.event;

class MyEventUtils$1 implements Runnable {
    public final void run() {
        throw null;
    }
}
