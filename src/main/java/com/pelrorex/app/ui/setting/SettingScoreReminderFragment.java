/*
 * Shows a football row on the score reminder screen with an on/off status, and opens the
 * notification settings screen when that row is tapped. The status is read from KEY_SCORE_REMINDER
 * in onResume rather than in initView. That way it reflects a switch changed on the notification
 * screen after the user comes back; 0 shows res_off and any other value shows res_on.
 */
package com.pelrorex.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;

public class SettingScoreReminderFragment extends BaseFragment implements TitleBar.TitleListener, View.OnClickListener {

    TitleBar titleBar;
    TextView tvBall;
    ViewGroup vgFootball;

    TextView tvFootballStatus;

    public static SettingScoreReminderFragment newInstance() {
        Bundle args = new Bundle();
        SettingScoreReminderFragment fragment = new SettingScoreReminderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_score_reminder;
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
        tvBall = view.findViewById(R.id.tv_ball);
        titleBar.setListener(this);
        vgFootball = view.findViewById(R.id.rl_football);
        vgFootball.setOnClickListener(this);

        tvFootballStatus = view.findViewById(R.id.tv_football_status);

        tvBall.setText(StringLanguageUtil.getString(R.string.res_football));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default 0 means off when the key has never been written.
        if (SpUtil.getInt("KEY_SCORE_REMINDER", 0) == 0) {
            tvFootballStatus.setText(StringLanguageUtil.getString(R.string.res_off));
        } else {
            tvFootballStatus.setText(StringLanguageUtil.getString(R.string.res_on));
        }
    }

    @Override
    public void onClickLeft() {
        // Pops back to the previous navigation destination rather than finishing the activity.
        findNavController().popBackStack();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_football) {
            clickFootball();
        }
    }

    /**
     * Navigates forward through a navigation action; returning pops back here, and onResume then
     * refreshes the status.
     */
    void clickFootball() {
        findNavController().navigate(R.id.action_settingScoreReminderFragment_to_settingNotificationSettingsFragment);
    }
}
