/*
 * Shows the about screen: a title bar whose left button pops the navigation back stack, a fixed
 * contact address, a privacy policy entry that opens a web view, and the app version text. All
 * views are bound and filled once in onViewCreated through initView. onLoadData is empty, so
 * nothing here is reloaded after the view is built.
 */
package com.pelrorex.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.lib.common.activity.WebViewActivity;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.ApkInfoHelper;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.Constant;

public class SettingAboutFragment extends BaseFragment implements TitleBar.TitleListener {

    TitleBar titleBar;
    TextView tvEmail;
    TextView tvPolicy;
    TextView tvAppVersion;

    /**
     * Factory that attaches an empty argument Bundle; this fragment reads no arguments.
     */
    public static SettingAboutFragment newInstance() {
        Bundle args = new Bundle();
        SettingAboutFragment fragment = new SettingAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_about;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    void initView(View view) {
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setListener(this);

        tvEmail = view.findViewById(R.id.tv_email);
        tvPolicy = view.findViewById(R.id.tv_policy);

        tvAppVersion = view.findViewById(R.id.tv_app_version);

        tvEmail.setText("contact@mail.example");
        tvPolicy.setText(StringLanguageUtil.getString(R.string.res_privacy_policy));

        // The localized res_app_version string is a format pattern, and String.format puts the
        // version name from ApkInfoHelper into its placeholder.
        String version = StringLanguageUtil.getString(R.string.res_app_version);
        String ver = String.format(version, ApkInfoHelper.getVersionName());
        tvAppVersion.setText(ver);

        // Tapping the policy text opens WebViewActivity with the Constant.PRIVACY page, started
        // from the hosting activity.
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebViewActivity(getActivity(), Constant.PRIVACY);
            }
        });
    }

    /**
     * The left title button goes back to the previous destination in the navigation graph instead
     * of finishing the activity.
     */
    @Override
    public void onClickLeft() {
        findNavController().popBackStack();
    }

}
