/*
 * Drives the navigation drawer's contents for its host activity. The constructor binds the drawer
 * views and shows the signed-in Firebase user's avatar and name, or a sign-in prompt when nobody
 * is signed in. As a lifecycle observer it refreshes that user section on every resume, so sign-in
 * changes made on other screens show up on return. Each tap first posts OperateDrawerEvent(false),
 * which MainActivity handles by closing the drawer. The tap then goes to login or profile,
 * settings, the store page, an email draft or a share sheet. The activity's layout must already be
 * set, and the activity must be an RxAppCompatActivity because of the banner ad.
 */
package com.pelrorex.app.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ball.third.util.AccountAgent;
import com.ball.third.util.ShareHelper;
import com.base.app.R;
import com.devin.util.Logger;
import com.devin.util.ToastUtils;
import com.google.firebase.auth.FirebaseUser;
import com.lib.common.util.EMailHelper;
import com.lib.common.util.JumpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.BaseObserver;
import com.pelrorex.app.bean.event.OperateDrawerEvent;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.login.ProfileActivity;
import com.pelrorex.app.ui.setting.SettingActivity;
import com.pelrorex.app.util.AdHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class MainDrawerObserver extends BaseObserver implements View.OnClickListener {
    /**
     * Host activity, used both to find the drawer views and as the context for every launch from
     * the drawer.
     */
    AppCompatActivity activity;

    ImageView ivAvatar;
    TextView tvNickname;

    TextView tvShare;
    TextView tvSetting;

    public MainDrawerObserver(AppCompatActivity activity) {
        this.activity = activity;
        initView();
    }

    void initView() {
        ivAvatar = activity.findViewById(R.id.iv_avatar);
        tvNickname = activity.findViewById(R.id.tv_nickname);

        tvShare = activity.findViewById(R.id.tv_share);
        tvSetting = activity.findViewById(R.id.tv_setting);

        // A tap on the drawer's root matches no branch in onClick, so it only closes the drawer
        // and does not reach views behind it.
        activity.findViewById(R.id.root_drawer).setOnClickListener(this);
        activity.findViewById(R.id.iv_avatar).setOnClickListener(this);
        activity.findViewById(R.id.tv_nickname).setOnClickListener(this);
        activity.findViewById(R.id.ll_login).setOnClickListener(this);
        activity.findViewById(R.id.ll_settings).setOnClickListener(this);
        activity.findViewById(R.id.ll_google_play).setOnClickListener(this);
        activity.findViewById(R.id.ll_feedback).setOnClickListener(this);
        activity.findViewById(R.id.ll_business).setOnClickListener(this);
        activity.findViewById(R.id.ll_share).setOnClickListener(this);

        tvShare.setText(String.format(StringLanguageUtil.getString(R.string.res_share_app), StringLanguageUtil.getString(R.string.res_app_name)));
        tvSetting.setText(StringLanguageUtil.getString(R.string.res_settings));

        updateUserUI();
        // The cast throws at construction if the host is not an RxAppCompatActivity;
        // "sidebarBottom" is the placement key passed to AdHelper for the banner.
        AdHelper.showAd((RxAppCompatActivity) activity, (ImageView) activity.findViewById(R.id.iv_banner), "sidebarBottom");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        updateUserUI();
    }

    void updateUserUI() {
        // A null user means signed out, which shows the default avatar and the sign-in label.
        FirebaseUser usr = AccountAgent.getUserEntity();
        if (usr == null) {
            ivAvatar.setImageResource(R.drawable.ic_default_user);
            tvNickname.setText(StringLanguageUtil.getString(R.string.res_sign_in));
        } else {
            // A signed-in user without a photo URL still gets the default image, while the display
            // name is shown either way.
            if (usr.getPhotoUrl() != null) {
                AccountAgent.loadAvatar(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_default_user);
            }
            tvNickname.setText(usr.getDisplayName());
        }
    }

    @Override
    public void onClick(View view) {
        closeDrawer();
        int id = view.getId();
        // Avatar, nickname and login row share one action: the login screen when signed out, the
        // profile screen when signed in.
        if ((id == R.id.iv_avatar) || (id == R.id.tv_nickname) || (id == R.id.ll_login)) {
            if (AccountAgent.getUserEntity() == null) {
                LoginActivity.startLoginActivity(activity);
            } else {
                ProfileActivity.startProfileActivity(activity);
            }
        } else if (id == R.id.ll_settings) {
            SettingActivity.startActivity(activity);
        } else if (id == R.id.ll_google_play) {
            JumpUtil.jump2AppDetail(activity);
        } else if (id == R.id.ll_feedback) {
            sendEmail(0);
        } else if (id == R.id.ll_business) {
            sendEmail(1);
        } else if (id == R.id.ll_share) {
            ShareHelper.shareText(activity, JumpUtil.getGooglePlayHttpUrl(), String.format(StringLanguageUtil.getString(R.string.res_share_app), StringLanguageUtil.getString(R.string.res_app_name)));
        }
    }

    void closeDrawer() {
        EventBus.getDefault().post(new OperateDrawerEvent(false));
    }

    /**
     * Type 0 builds a feedback mail; any other value builds a business mail with the same
     * recipient and an empty body. If launchGmail throws, for example when Gmail is unavailable,
     * the error is logged and a toast is shown instead of crashing.
     */
    void sendEmail(int type) {
        EMailHelper.EMailEntity m = new EMailHelper.EMailEntity();
        m.content = "";
        if (type == 0) {
            m.title = "Feedback from SampleApp";
            m.emails = new String[]{"contact@sampleapp.example"};
        } else {
            m.title = "Business from SampleApp";
            m.emails = new String[]{"contact@sampleapp.example"};
        }
        try {
            EMailHelper.launchGmail(activity, m);
        } catch (Exception e) {
            Logger.e(e);
            ToastUtils.show("send fail, cannot use gmail service");
        }
    }
}
