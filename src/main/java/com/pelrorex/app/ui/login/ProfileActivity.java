/*
 * Reads the account from AccountAgent when the screen is created and fills in name, e-mail and
 * avatar; nothing comes in through the intent. Signing out clears the account in AccountAgent,
 * then the id and cached profile in UserInfoManager. It then tells listeners through EventBus and
 * closes the screen.
 */
package com.pelrorex.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.google.firebase.auth.FirebaseUser;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.event.LoginChangeEvent;
import com.pelrorex.app.util.UserInfo;
import com.pelrorex.app.util.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the signed-in user (name, e-mail, avatar) and signs out.
 */
public class ProfileActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvEmail;
    private Button btnSignOut;

    /**
     * A plain intent with no extras; the screen takes everything it shows from AccountAgent in
     * onCreate.
     */
    public static void startProfileActivity(Activity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivAvatar = findViewById(R.id.iv_profile_avatar);
        tvName = findViewById(R.id.tv_profile_name);
        tvEmail = findViewById(R.id.tv_profile_email);
        btnSignOut = findViewById(R.id.btn_profile_sign_out);

        // These two texts come from StringLanguageUtil at creation and replace whatever text the
        // layout sets.
        tvTitle.setText(StringLanguageUtil.getString(R.string.profile_title));
        btnSignOut.setText(StringLanguageUtil.getString(R.string.profile_sign_out));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signOut();
            }
        });
    }

    private void initData() {
        FirebaseUser user = AccountAgent.getUserEntity();
        // With no signed-in user only the default avatar is set; name and e-mail keep whatever the
        // layout gives them.
        if (user == null) {
            ivAvatar.setImageResource(R.drawable.ic_default_user);
            return;
        }
        tvName.setText(user.getDisplayName());
        tvEmail.setText(user.getEmail());
        // Same rule as the drawer header: the default icon when the user has no photo.
        if (user.getPhotoUrl() != null) {
            // AccountAgent finds and loads the picture itself; the only check made here is whether
            // a photo URL exists.
            AccountAgent.loadAvatar(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_default_user);
        }
    }

    void signOut() {
        AccountAgent.logout();
        // -1 is the id written on sign-out, both here and in the cached profile below.
        UserInfoManager.getInstance().setUserId(-1);
        // UserInfoManager has no call to remove the saved profile, so the cached one is emptied;
        // the saved JSON stays until the next sign-in replaces it.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        userInfo.uid = null;
        userInfo.email = null;
        userInfo.name = null;
        userInfo.avatar = null;
        userInfo.userId = -1;
        userInfo.setToken(null);
        // Posted only after the profile is emptied, so a subscriber that reads UserInfoManager
        // when the event arrives finds no user; false is the signed-out state.
        EventBus.getDefault().post(new LoginChangeEvent(false));
        finish();
    }
}
