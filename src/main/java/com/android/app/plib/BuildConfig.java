package com.android.app.plib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
