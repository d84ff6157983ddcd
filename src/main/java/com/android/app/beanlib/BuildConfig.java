package com.android.app.beanlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
