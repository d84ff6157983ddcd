package com.obberex.app.bric.activity.start;

    /**
     * Records "socketTime" for a failed socket login. It skips recording if a successful login has
     * already set stateFlag.
     */
    class SocketFailTimingTask implements Runnable {
    public final SocketTimingView listener;

    public SocketFailTimingTask(SocketTimingView listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        WelActivity activity = listener.activity;
        if (!activity.stateFlag) {
            WelActivity.addTiming(activity, "socketTime", System.currentTimeMillis() - listener.startTime, false);
        }
    }
}
