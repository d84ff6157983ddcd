package com.obberex.fblib;

public final class BuildConfig {
}
