package com.pelrorex.app;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.Random;

/**
 * Gives the Robolectric device the ANDROID_ID that every real device has, before the application
 * starts (the app's MQTT client id is that id).
 */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Each test's app is a device of its own, so their MQTT sessions don't take over each other.
        String id = Long.toHexString(new Random().nextLong());
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, id);
        // A device answers Settings.System's ANDROID_ID from Settings.Secure; Robolectric doesn't.
        Settings.System.putString(null, Settings.System.ANDROID_ID, id);
    }
}
