/*
 * Signs in and out through the UI under Robolectric and checks the result on screen and in local
 * state: the drawer nickname, SpUtil's stored server id and UserInfoManager's user. openMain must
 * run first, because it creates the shared main controller that fromDrawer and nickname read.
 * fromDrawer opens a screen and then pauses and stops main, so sign-in and sign-out happen with
 * main in the background. Each test brings main back with restart().resume() before reading the
 * drawer again. serverUserId asks the server directly for the expected id.
 */
package com.pelrorex.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.google.gson.JsonParser;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.match.MatchDetailActivity;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class LoginTest extends AppTestBase {

    /**
     * Set by openMain; null until it runs.
     */
    ActivityController<MainActivity> main;

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return main.get();
    }

    /** A drawer row; the screen it opens comes to the front over main. */
    private <T extends android.app.Activity> T fromDrawer(int row, Class<T> type) {
        main.get().findViewById(row).performClick();
        T screen = next(main.get(), type);
        // Main is paused and stopped only after the new screen has been started, as it would be
        // once covered.
        main.pause().stop();
        return screen;
    }

    private static void signIn(LoginActivity login, String account) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // The login screen finishing is taken as the end of a successful sign-in.
        waitUntil(login::isFinishing);
    }

    private String nickname() {
        return ((TextView) main.get().findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** The stand-in's user id for a uid, asked over HTTP as the app asks it. */
    private static int serverUserId(String uid) throws Exception {
        // The port comes from the api.port system property, falling back to 18080.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:"
                + Integer.getInteger("api.port", 18080) + "/v1/chatroom/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            // Only result.userId is read from the response.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").get("userId").getAsInt();
        }
    }

    // Drawer → sign in; an empty account is refused on screen, an e-mail signs in and main's
    // drawer shows the user, with the server's id kept.
    @Test
    public void signInFromDrawer() throws Exception {
        openMain();
        assertEquals("Sign in", nickname());
        LoginActivity login = fromDrawer(R.id.ll_login, LoginActivity.class);

        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Idling the main looper lets posted work, including the toast, run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty account must leave an error on the field and a toast, keep the screen open and
        // set no user.
        assertEquals("Please enter your e-mail", String.valueOf(((EditText) login.findViewById(R.id.et_login_account)).getError()));
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(AccountAgent.getUserEntity());

        signIn(login, "ana@example.com");
        // Main is brought back to the foreground so the drawer rebinds to the signed-in user.
        main.restart().resume();
        assertEquals("ana", nickname());
        // The id stored under "serverUserId" must match what the server returns for the current
        // uid; -1 means none is stored.
        assertEquals(serverUserId(AccountAgent.getUid()), SpUtil.getInt("serverUserId", -1));
        assertEquals("ana", UserInfoManager.getInstance().getUserInfo().name);
        assertEquals(serverUserId(AccountAgent.getUid()), UserInfoManager.getInstance().getUserInfo().userId);
    }

    // Signed in, the drawer's avatar opens the profile with name and e-mail; signing out
    // clears the user and the drawer offers sign-in again.
    @Test
    public void profileShowsUserAndSignsOut() {
        openMain();
        signIn(fromDrawer(R.id.ll_login, LoginActivity.class), "ben@example.com");
        main.restart().resume();

        ProfileActivity profile = fromDrawer(R.id.iv_avatar, ProfileActivity.class);
        // The profile must show the name, taken from the part of the address before the @ as the
        // asserts show, and the full address.
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(Arrays.asList("ben", "ben@example.com")));
        profile.findViewById(R.id.btn_profile_sign_out).performClick();
        assertTrue(profile.isFinishing());
        assertNull(AccountAgent.getUserEntity());
        // After sign-out, UserInfoManager's user id returns to -1.
        assertEquals(-1, UserInfoManager.getInstance().getUserInfo().userId);
        main.restart().resume();
        assertEquals("Sign in", nickname());
    }

    // Via ARouter: starring a match while signed out opens sign-in through "/account/login".
    @Test
    public void starWhileSignedOutOpensSignIn() {
        // openMain returns the MainActivity that serves as the starter of the match screen.
        JumpHelper.jump2MatchDetail(openMain(), "football", "fb-m001");
        MatchDetailActivity match = next(main.get(), MatchDetailActivity.class);
        match.findViewById(R.id.iv_favorite).performClick();
        // The sign-in screen is not started at once by the click, so the test waits until an
        // intent is recorded.
        waitUntil(() -> shadowOf(match).peekNextStartedActivity() != null);
        next(match, LoginActivity.class);
    }
}
