package com.obberex.otherlib;

public final class BuildConfig {
}
