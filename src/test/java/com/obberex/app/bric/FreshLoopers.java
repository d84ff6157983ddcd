package com.obberex.app.bric;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test's application is set up: drops what the last test's background threads (sockets, HTTP
 * replies) posted to the main looper after Robolectric had reset it, so that none of it runs, on the last
 * test's screens, before this test's application exists.
 */
public final class FreshLoopers implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
