package com.obberex.app.bric.activity.start;

    /**
     * Records "socketTime" for a failed socket login. It skips recording if a successful login has
     * already set stateFlag.
     */
    class WelActivity$20$1 implements Runnable {
    public final WelActivity$20 listener;

    public WelActivity$20$1(WelActivity$20 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        WelActivity activity = listener.self;
        if (!activity.stateFlag) {
            WelActivity.addTiming(activity, "socketTime", System.currentTimeMillis() - listener.val$startTime, false);
        }
    }
}
