package com.obberex.app.baselib.event;

class MyEventUtils$3 {
    /**
     * Maps each ThreadMode ordinal to a case number starting at 1. A slot left at 0 matches no
     * case.
     */
    public static final int[] $SwitchMap$com$bric$app$baselib$event$ThreadMode = new int[ThreadMode.values().length];

    static {
        // A constant missing at runtime raises NoSuchFieldError, which is ignored and leaves that
        // slot at 0.
        try {
            $SwitchMap$com$bric$app$baselib$event$ThreadMode[ThreadMode.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bric$app$baselib$event$ThreadMode[ThreadMode.BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
