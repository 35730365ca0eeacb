package com.pelrorex.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class LiveAdsTest extends AppTestBase {

    /** The Live page's bottom banner and inline row show their positions' ads and open their links on tap. */
    @Test
    @Config(qualifiers = "w360dp-h1500dp")
    public void liveBannerAndInlineAdOpenTheirLinks() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        View football = ((MainTabLiveFragment) main.fragmentList.get(1)).fragmentList.get(0).getView();

        ImageView banner = football.findViewById(R.id.iv_banner);
        assertEquals(ad("liveBottom"), tap(main, banner));

        RecyclerView list = football.findViewById(R.id.rv_home_content);
        // The row is placed when the ad has come before the list; else a pull to refresh places it.
        waitUntil(() -> {
            if (adRow(list) == null) {
                pull(football);
            }
            return adRow(list) != null;
        });
        assertEquals(ad("liveMatch"), tap(RuntimeEnvironment.getApplication(), adRow(list)));

        // back from the browser, the banner still shows its own position's ad
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ad("liveBottom"), tap(main, banner));
    }

    /** The image of the list's ad row (item type 8), or null while there is none. */
    private static ImageView adRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row).getItemViewType() == 8) {
                return row.findViewById(R.id.iv_item);
            }
        }
        return null;
    }

    private static String ad(String position) {
        return System.getProperty("api.base.url") + "ad/ad-" + position;
    }

    private static String tap(Object starter, ImageView ad) {
        waitUntil(() -> ad.hasOnClickListeners() && ad.getDrawable() != null);
        ad.performClick();
        Intent intent = starter instanceof Activity ? shadowOf((Activity) starter).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static ActivityController<MainActivity> startMain() throws Exception {
        AppConfig.saveIsFirstOpen();
        Activity splash = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
