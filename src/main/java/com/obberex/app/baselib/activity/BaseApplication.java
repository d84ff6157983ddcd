/*
 * Stores the running Application in a static field during onCreate and then calls the overridable
 * init hook, so getInstance returns null until onCreate has run.
 */
package com.obberex.app.baselib.activity;

import android.app.Application;

/**
 * Application的基类：保存实例，供各库取得全局Context，并在启动时调用init
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init();
    }

    /**
     * 子类在此初始化各个库
     */
    public void init() {
    }
}
