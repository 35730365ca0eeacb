/*
 * Opens MainActivity the way a launch does, from the splash through the intent it starts, then
 * opens the drawer from the Live page's title button and checks what each entry does. Robolectric
 * records every activity start, and started takes the next recorded intent, so each click is
 * followed by one read in the same order. settle advances the drawer's slide, which Robolectric
 * would otherwise never move, and is run after every open and every click. Signed out, entries
 * start login, settings, the store, mail or share intents; signed in, the nickname leads to the
 * profile.
 */
package com.pelrorex.app.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.base.app.R;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.login.ProfileActivity;
import com.pelrorex.app.ui.setting.SettingActivity;
import com.pelrorex.app.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

public class DrawerTest extends AppTestBase {

    /** Signed out, the drawer offers sign-in, settings, rate, feedback and business mail, share, and its ad. */
    @Test
    public void drawerFromTitleAvatarStartsWhatItsEntriesName() throws Exception {
        // Started through the splash rather than built directly, so main gets the intent the
        // splash gives it.
        MainActivity main = startMain().get();
        View drawer = openDrawerFromLiveTitle(main);
        assertTrue(texts(drawer).containsAll(Arrays.asList("Sign in", "Settings", "Share Live Scores", "Rate us",
                "Feedback", "Business cooperation")));

        ImageView ad = drawer.findViewById(R.id.iv_banner);
        // The banner is tapped only once its image and click listener are both set.
        waitUntil(() -> ad.hasOnClickListeners() && ad.getDrawable() != null);
        ad.performClick();
        // The banner link is built from the api.base.url property plus "ad/ad-sidebarBottom".
        assertEquals(System.getProperty("api.base.url") + "ad/ad-sidebarBottom", started(main).getDataString());

        click(main, R.id.ll_login);
        // The login entry must close the drawer as well as start LoginActivity.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawerLayout_main)).isDrawerOpen(GravityCompat.START));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.ll_settings);
        assertEquals(SettingActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.ll_google_play);
        // Rating opens a market: link for this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), started(main).getDataString());

        click(main, R.id.ll_feedback);
        // Feedback starts a wrapper whose EXTRA_INTENT holds the mail intent with recipient and
        // subject.
        Intent mail = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@sampleapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback from SampleApp", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(main, R.id.ll_business);
        // Business mail is wrapped the same way; only its subject is checked.
        mail = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Business from SampleApp", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(main, R.id.ll_share);
        // Share starts a chooser titled "Share Live Scores" that wraps an ACTION_SEND carrying the
        // store link of this package.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Live Scores", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** After signing in from the drawer, back on main the drawer shows the user and leads to the profile. */
    @Test
    public void signedInDrawerShowsUserAndOpensProfile() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        openDrawerFromLiveTitle(main);
        click(main, R.id.tv_nickname);
        LoginActivity login = next(main, LoginActivity.class);
        // Main is paused and stopped while the login screen is in front, as it would be when
        // covered.
        controller.pause().stop();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("ann@example.com");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        waitUntil(login::isFinishing);
        // Bringing main back through restart, start and resume, then idling, lets it rebind the
        // drawer to the signed-in user.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        View drawer = openDrawerFromLiveTitle(main);
        assertTrue(texts(drawer).contains("ann"));
        // Signed in, the same nickname row starts ProfileActivity instead of LoginActivity.
        click(main, R.id.tv_nickname);
        assertEquals(ProfileActivity.class.getName(), started(main).getComponent().getClassName());
    }

    private static View openDrawerFromLiveTitle(MainActivity main) {
        // Index 1 of fragmentList is taken as the Live page, whose title's left button opens the
        // drawer.
        touch(main.fragmentList.get(1).getView().findViewById(R.id.ib_title_left));
        settle(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout_main)).isDrawerOpen(GravityCompat.START));
        return main.findViewById(R.id.root_drawer);
    }

    private static void click(MainActivity main, int id) {
        // Ids are looked up inside root_drawer only, then the drawer is settled after the click.
        main.findViewById(R.id.root_drawer).findViewById(id).performClick();
        settle(main);
    }

    /** Robolectric draws no frames: the drawer's slide is run the way each drawn frame runs it. */
    private static void settle(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout_main);
        // Forty steps of 16 ms give 640 ms of looper time, each followed by computeScroll, which
        // is where DrawerLayout advances its slide.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static Intent started(Activity activity) {
        // Takes the next recorded start, so a click that starts nothing would pair with an older
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActivityController<MainActivity> startMain() throws Exception {
        // The first-open flag is saved before launch; the assertion below requires the splash's
        // next started activity to be MainActivity.
        AppConfig.saveIsFirstOpen();
        Activity splash = launch().get();
        // Two seconds of looper time let the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = started(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
