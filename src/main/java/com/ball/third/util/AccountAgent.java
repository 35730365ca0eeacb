package com.ball.third.util;

import android.provider.Settings;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.devin.UtilManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in account, kept by Firebase Auth: state, ids, avatar, sign-in and sign-out.
 */
public class AccountAgent {

    public static boolean isLogin() {
        return getUserEntity() != null;
    }

    /**
     * The signed-in user, or null when signed out.
     */
    public static FirebaseUser getUserEntity() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * The signed-in user's uid, or "" when signed out.
     */
    public static String getUid() {
        FirebaseUser user = getUserEntity();
        return user == null ? "" : user.getUid();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(UtilManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The user's photo, round; the default user icon when signed out or without a photo.
     */
    public static void loadAvatar(ImageView imageView) {
        FirebaseUser user = getUserEntity();
        String avatar = user != null && user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null;
        BaseImageHelper.loadAvatarCircleImage(imageView, avatar);
    }

    /**
     * Opens the sign-in screen when no user is signed in. It does not wait for the result.
     */
    public static void launchLoginIfNeed() {
        if (!isLogin()) {
            ARouter.getInstance().build("/account/login").navigation();
        }
    }

    /**
     * Signs in with email and password; the task gives the signed-in user or fails with the
     * sign-in error.
     */
    public static Task<FirebaseUser> login(String email, String password) {
        return FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .onSuccessTask(new SuccessContinuation<AuthResult, FirebaseUser>() {
                    @Override
                    public Task<FirebaseUser> then(AuthResult authResult) {
                        return Tasks.forResult(authResult.getUser());
                    }
                });
    }

    public static void logout() {
        FirebaseAuth.getInstance().signOut();
    }
}
