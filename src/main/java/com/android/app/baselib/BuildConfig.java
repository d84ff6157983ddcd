package com.android.app.baselib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
