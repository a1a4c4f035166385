// Starts the stand-in servers (Backend, AdServer, AdxServer) before Robolectric creates the app's Application,
// so the app's start-up calls already go to 127.0.0.1. Registered as a Robolectric plugin in
// src/test/resources/META-INF/services; runs for the start and every test.
package com.galvinor.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class StandIns implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Backend.ensureStarted();
        AdServer.ensureStarted();
        AdxServer.ensureStarted();
    }
}
