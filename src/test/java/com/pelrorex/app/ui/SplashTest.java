/*
 * Checks a returning start: the splash opens MainActivity no sooner than 2 seconds in, and its
 * banner, once loaded, opens the ad's link as a VIEW intent built from the api.base.url system
 * property.
 */
package com.pelrorex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.base.app.R;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.util.AppConfig;

import org.junit.Test;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    /** A second start shows the stand-in's "openScreen" ad, then main no sooner than 2 s. */
    @Test
    public void splashShowsOpenScreenAdThenMain() throws Exception {
        // Marking the first open as done sends the splash to main rather than to the guide pages.
        AppConfig.saveIsFirstOpen();
        long before = System.currentTimeMillis();
        Activity splash = launch().get();
        long waited = 0;
        // Each pass advances the paused looper 100 ms, and waited adds those up, because
        // Robolectric's simulated time does not move the wall clock.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            waited += 100;
        }
        // Real time plus simulated time must reach 2000 ms: for example 300 ms of real setup plus
        // 17 passes of 100 ms gives exactly 2000.
        assertTrue(System.currentTimeMillis() - before + waited >= 2000);
        assertNotNull(next(splash, MainActivity.class));
        assertTrue(splash.isFinishing());

        ImageView banner = splash.findViewById(R.id.iv_banner);
        // The banner is checked after main has started; its click listener and image arrive with
        // the ad data, so both are waited for.
        waitUntil(() -> banner.hasOnClickListeners() && banner.getDrawable() != null);
        banner.performClick();
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals(System.getProperty("api.base.url") + "ad/ad-openScreen", ad.getDataString());
    }
}
