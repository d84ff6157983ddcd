package com.obberex.app.bric;

public final class BuildConfig {
}
