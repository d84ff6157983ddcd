package com.android.app.languagelib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
