package com.pelrorex.app;

import android.provider.Settings;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.net.Socket;
import java.util.Random;

import stub.api.ApiServer;

/**
 * Before each test's application starts: brings up this machine's servers, the API stand-in
 * (in-process, on the port the surefire settings point the app at) and the MQTT broker (Debian's
 * mosquitto, when nothing listens on its port), since the app connects to the broker once, as it
 * starts; and gives the Robolectric device the ANDROID_ID that every real device has (the app's
 * MQTT client id is that id); and has ARouter, whose state is static and outlives the earlier tests'
 * apps, started afresh by this app's {@code ARouter.init}, as in a new process.
 */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {

    private static final int API_PORT = Integer.getInteger("api.port", 18080);

    @Override
    public void onSetupApplicationState() {
        startServers();
        // Each test's app is a device of its own, so their MQTT sessions don't take over each other.
        String id = Long.toHexString(new Random().nextLong());
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, id);
        // A device answers Settings.System's ANDROID_ID from Settings.Secure; Robolectric doesn't.
        Settings.System.putString(null, Settings.System.ANDROID_ID, id);
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        LogisticsCenter.suspend();
    }

    private static void startServers() {
        try {
            if (!listening(API_PORT)) {
                new ApiServer(API_PORT, "stubs/api/data").start();
            }
            if (!listening(1883)) {
                Process broker = new ProcessBuilder("mosquitto", "-c", "tools/mosquitto.conf").inheritIO().start();
                Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
                for (int i = 0; i < 50 && !listening(1883); i++) {
                    Thread.sleep(100);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
