package com.gn.app.netlib;

public final class BuildConfig {
}
