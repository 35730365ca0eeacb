/*
 * Checks that a tennis match's detail screen, reached through the match-detail jump and the
 * dispatch activity, shows a top and a bottom image ad, and that tapping each one starts a VIEW
 * intent aimed at that ad's URL. The ad helper builds each expected URL from the api.base.url
 * system property. The tap helper waits for the banner to have a click listener and an image,
 * clicks it, and returns the data string of the intent that was started.
 */
package com.pelrorex.app.ui.match.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.base.app.R;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.ui.match.other.tennis.TennisMatchDetailActivity;
import com.pelrorex.app.util.JumpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OverviewAdsTest extends AppTestBase {

    /** An other-sport overview shows the "matchOverviewTab" and "matchOverviewBottom" ads, each opening its link. */
    @Test
    public void otherSportOverviewShowsTopAndBottomAds() throws Exception {
        Activity splash = launch().get();
        // The splash activity is where the jump starts, so its next started intent is the one that
        // builds the dispatcher below.
        JumpHelper.jump2MatchDetail(splash, "tennis", "tn-m001");
        // the dispatcher finishes in onCreate, so (as on a device) it goes no further than create
        Activity dispatch = Robolectric.buildActivity(OtherMatchDispatchActivity.class,
                shadowOf(splash).getNextStartedActivity()).create().get();
        Activity detail = next(dispatch, TennisMatchDetailActivity.class);

        // The bottom slot is waited for before either tap because tap casts the found view and
        // calls getIvBanner on it, which would fail if the view were still null.
        waitUntil(() -> detail.findViewById(R.id.idv_bottom) != null);
        assertEquals(ad("matchOverviewTab"), tap(detail, R.id.idv_top));
        assertEquals(ad("matchOverviewBottom"), tap(detail, R.id.idv_bottom));
    }

    private static String ad(String position) {
        // The URL is the base property with "ad/ad-" and the position appended, with no slash
        // added, so the property has to end in one: base B and "matchOverviewTab" give B +
        // "ad/ad-matchOverviewTab".
        return System.getProperty("api.base.url") + "ad/ad-" + position;
    }

    private static String tap(Activity activity, int slot) {
        ImageView banner = ((ImageAdView) activity.findViewById(slot)).getIvBanner();
        // Both conditions must hold, because a click made before the listener is set starts
        // nothing, and the getAction call below would then fail.
        waitUntil(() -> banner.hasOnClickListeners() && banner.getDrawable() != null);
        banner.performClick();
        // Each tap takes the next started intent, so the two taps read their own intents in the
        // order they are made.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
