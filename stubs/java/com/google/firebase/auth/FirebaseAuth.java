/*
 * Stand-in for Firebase Authentication (Google's cloud service, not rebuilt here): FirebaseAuth,
 * a local sign-in. Any non-empty email signs in (the password is not checked) and makes a user
 * whose uid is derived from the email and whose display name is the part before '@', without a
 * photo; the user is kept in SharedPreferences "com.google.firebase.auth", so it survives a
 * restart, until signOut(). An empty email fails the sign-in Task.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.devin.UtilManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {

    private static final String PREFS = "com.google.firebase.auth";
    private static final String KEY_UID = "uid";
    private static final String KEY_NAME = "display_name";
    private static final String KEY_EMAIL = "email";

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return UtilManager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in user, or null when signed out.
     */
    public FirebaseUser getCurrentUser() {
        SharedPreferences prefs = prefs();
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(uid, prefs.getString(KEY_NAME, null), prefs.getString(KEY_EMAIL, null), null);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
        int at = email.indexOf('@');
        String displayName = at >= 0 ? email.substring(0, at) : email;
        prefs().edit()
                .putString(KEY_UID, uid)
                .putString(KEY_NAME, displayName)
                .putString(KEY_EMAIL, email)
                .apply();
        final FirebaseUser user = new FirebaseUser(uid, displayName, email, null);
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        prefs().edit().clear().apply();
    }
}
