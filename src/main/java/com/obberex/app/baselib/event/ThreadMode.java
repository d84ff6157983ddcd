package com.obberex.app.baselib.event;

/**
 * A constant added here gets slot 0 in MyEventUtils.ThreadModeSwitchMap and so matches no case.
 */
public enum ThreadMode {
    /**
     * 在主线程运行
     */
    MAIN,
    /**
     * 在非主线程运行
     */
    BACKGROUND
}
