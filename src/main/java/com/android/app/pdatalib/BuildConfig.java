package com.android.app.pdatalib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
