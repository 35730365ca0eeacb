package com.pelrorex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.pelrorex.app.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.time.Duration;

/** This package runs on Robolectric's clock here: a device whose own clock is far off (1970). */
@Config(instrumentedPackages = "com.pelrorex.app.util")
public class TimeHelperTest extends AppTestBase {

    /** The splash sets the clock from the time server's Date header; it then runs on with the device's elapsed time. */
    @Test
    public void clockCorrectedFromTimeServerDateHeader() throws Exception {
        long before = serverDate();
        assertTrue(TimeHelper.getNetLongTime() < before - 1000);
        long start = SystemClock.uptimeMillis();
        launch();
        waitUntil(() -> TimeHelper.getNetLongTime() >= before);
        long synced = TimeHelper.getNetLongTime();
        // what is past the whole second of the Date header is device time since the fetch
        assertTrue(synced % 1000 <= SystemClock.uptimeMillis() - start);
        long date = synced - synced % 1000;
        assertTrue(before <= date && date <= serverDate());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(synced + 5000, TimeHelper.getNetLongTime());
    }

    private static long serverDate() throws Exception {
        return new URL(System.getProperty("time.server.url")).openConnection().getDate();
    }
}
