/*
 * Runs the top-level settings screen, where onClick routes each of eight rows to the system
 * notification page, a navigation action to a sub-screen, or a single-choice dialog. Odds format,
 * primary tab and theme are stored as integer indexes in SpUtil under KEY_ODDS_FORMAT,
 * KEY_PRIMARY_TAB and KEY_SETTING_THEME. Each show*Dialog writes the chosen index and then calls
 * its update*Ui, which reads the index back and shows the label at that position of oddsItems,
 * primaryTabItems or themeItems. A theme pick also posts MainFinishEvent, calls setNightMode and
 * restarts MainActivity.
 */
package com.pelrorex.app.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.JumpUtil;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.bean.event.MainFinishEvent;
import com.pelrorex.app.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingMainFragment extends BaseFragment implements View.OnClickListener, TitleBar.TitleListener {

    TitleBar titleBar;
    TextView tvNotification;
    TextView tvReminder;

    TextView tvLanguage;
    TextView tvOdds;
    TextView tvPrimaryTab;
    TextView tvOrder;
    TextView tvTheme;
    TextView tvAbout;

    TextView tvOddsSub;
    TextView tvOrderSub;
    TextView tvPrimaryTabSub;
    TextView tvThemeSub;

    /**
     * The labels are resolved when the fragment instance is constructed, so they use the language
     * active at that moment. The array order defines the index stored under KEY_ODDS_FORMAT: the
     * tapped position is saved and later used to index this array.
     */
    CharSequence[] oddsItems = {
            StringLanguageUtil.getString(R.string.res_odds_format_decimal),
            StringLanguageUtil.getString(R.string.res_odds_format_americal)
    };

    /**
     * The order defines the KEY_PRIMARY_TAB indexes 0 to 3; the read default of 1 points at the
     * res_live entry.
     */
    CharSequence[] primaryTabItems = {
            StringLanguageUtil.getString(R.string.res_all_competition),
            StringLanguageUtil.getString(R.string.res_live),
            StringLanguageUtil.getString(R.string.res_favorites),
            StringLanguageUtil.getString(R.string.res_leagues)
    };

    /**
     * Indexes 0 to 2 are stored under KEY_SETTING_THEME; the default 0 is the system-default
     * label.
     */
    CharSequence[] themeItems = {
            StringLanguageUtil.getString(R.string.res_system_default),
            StringLanguageUtil.getString(R.string.res_theme_light),
            StringLanguageUtil.getString(R.string.res_theme_dark)
    };

    public static SettingMainFragment newInstance() {
        Bundle args = new Bundle();
        SettingMainFragment fragment = new SettingMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_main;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData and the update*Ui methods write into the
        // TextViews it looks up.
        initView(view);
        initData();
    }

    /**
     * Binds all eight rows to this fragment's onClick, keeps the TextViews and sets the fixed
     * localized labels. tvThemeSub gets the system-default label here, and updateThemeUi in
     * initData then replaces it with the stored choice.
     */
    void initView(View view) {
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setListener(this);

        view.findViewById(R.id.rl_notification).setOnClickListener(this);
        view.findViewById(R.id.rl_score_reminder).setOnClickListener(this);
        view.findViewById(R.id.rl_language).setOnClickListener(this);
        view.findViewById(R.id.rl_odds_format).setOnClickListener(this);
        view.findViewById(R.id.rl_primary_tab).setOnClickListener(this);
        view.findViewById(R.id.rl_sports_order).setOnClickListener(this);
        view.findViewById(R.id.rl_theme).setOnClickListener(this);
        view.findViewById(R.id.rl_about).setOnClickListener(this);

        tvNotification = view.findViewById(R.id.tv_notification);
        tvReminder = view.findViewById(R.id.tv_score_reminder);
        tvLanguage = view.findViewById(R.id.tv_language);
        tvOdds = view.findViewById(R.id.tv_odds_format);
        tvPrimaryTab = view.findViewById(R.id.tv_primary_tab);
        tvOrder = view.findViewById(R.id.tv_sports_order);
        tvTheme = view.findViewById(R.id.tv_theme);
        tvAbout = view.findViewById(R.id.tv_about);

        tvOddsSub = view.findViewById(R.id.tv_odds_format_subtitle);
        tvOrderSub = view.findViewById(R.id.tv_sports_order_subtitle);
        tvPrimaryTabSub = view.findViewById(R.id.tv_primary_tab_subtitle);
        tvThemeSub = view.findViewById(R.id.tv_theme_subtitle);

        tvNotification.setText(StringLanguageUtil.getString(R.string.res_notification_settings));

        tvReminder.setText(StringLanguageUtil.getString(R.string.res_score_reminder));

        tvLanguage.setText(StringLanguageUtil.getString(R.string.res_language));

        tvOrder.setText(StringLanguageUtil.getString(R.string.res_sports_order));
        tvOrderSub.setText(StringLanguageUtil.getString(R.string.res_sports_order_desc));
        tvPrimaryTabSub.setText(StringLanguageUtil.getString(R.string.res_primary_tab_desc));
        tvThemeSub.setText(StringLanguageUtil.getString(R.string.res_system_default));
    }

    void initData() {
        // res_about is a format pattern that is filled with the localized app name.
        tvAbout.setText(String.format(StringLanguageUtil.getString(R.string.res_about), StringLanguageUtil.getString(R.string.res_app_name)));

        updateOddsUi();
        updatePrimaryTabUi();
        updateThemeUi();
    }

    /**
     * Dispatches on the clicked row id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.rl_notification) {
            JumpUtil.jump2NotificationSetting(getActivity());

        } else if (id == R.id.rl_score_reminder) {
            findNavController().navigate(R.id.action_settingMainFragment_to_settingScoreReminderFragment);

        } else if (id == R.id.rl_language) {
            findNavController().navigate(R.id.action_settingMainFragment_to_settingLanguageFragment);

        } else if (id == R.id.rl_odds_format) {
            showOddsDialog();

        } else if (id == R.id.rl_primary_tab) {
            showPrimaryTabDialog();

        } else if (id == R.id.rl_sports_order) {
            findNavController().navigate(R.id.action_settingMainFragment_to_settingSportsOrderFragment);

        } else if (id == R.id.rl_theme) {
            showThemeDialog();
        } else if (id == R.id.rl_about) {
            findNavController().navigate(R.id.action_settingMainFragment_to_settingAboutFragment);
        }
    }

    /**
     * Unlike the sub-screens, this left button finishes the whole activity instead of popping the
     * back stack.
     */
    @Override
    public void onClickLeft() {
        getActivity().finish();
    }

    /**
     * The pre-checked row is the stored index, with a default of 0. Picking a row closes the
     * dialog, stores that row's index and refreshes the subtitle. The positive button carries the
     * cancel label and only dismisses the dialog.
     */
    public void showOddsDialog() {
        // 单选对话框
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(StringLanguageUtil.getString(R.string.res_odds_format))
                .setSingleChoiceItems(oddsItems, SpUtil.getInt("KEY_ODDS_FORMAT", 0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SpUtil.putInt("KEY_ODDS_FORMAT", which);
                        updateOddsUi();
                    }
                })
                .setPositiveButton(StringLanguageUtil.getString(R.string.res_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // 00-decimal
    // 01-americal
    public void updateOddsUi() {
        // The stored value is used directly as an array index, so it has to stay within 0 to 1 for
        // oddsItems.
        int format = SpUtil.getInt("KEY_ODDS_FORMAT", 0);
        tvOddsSub.setText(oddsItems[format]);
    }

    /**
     * Same flow as showOddsDialog but for KEY_PRIMARY_TAB. The read default is 1 both here and in
     * updatePrimaryTabUi, so the checked row and the subtitle agree before anything is saved.
     */
    public void showPrimaryTabDialog() {
        // 单选对话框
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(StringLanguageUtil.getString(R.string.res_primary_tab))
                .setSingleChoiceItems(primaryTabItems, SpUtil.getInt("KEY_PRIMARY_TAB", 1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SpUtil.putInt("KEY_PRIMARY_TAB", which);
                        updatePrimaryTabUi();
                    }
                })
                .setPositiveButton(StringLanguageUtil.getString(R.string.res_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void updatePrimaryTabUi() {
        int format = SpUtil.getInt("KEY_PRIMARY_TAB", 1);
        tvPrimaryTabSub.setText(primaryTabItems[format]);
    }

    public void showThemeDialog() {
        // 单选对话框
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(StringLanguageUtil.getString(R.string.res_theme))
                .setSingleChoiceItems(themeItems, SpUtil.getInt("KEY_SETTING_THEME", 0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order on a pick: MainFinishEvent is posted first, then the index is
                        // saved and the subtitle updated, then setNightMode applies the theme and
                        // jump2Main replaces the activity.
                        EventBus.getDefault().post(new MainFinishEvent());
                        dialog.dismiss();
                        SpUtil.putInt("KEY_SETTING_THEME", which);
                        updateThemeUi();
                        setNightMode();
                        jump2Main();
                    }
                })
                .setPositiveButton(StringLanguageUtil.getString(R.string.res_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Starts MainActivity from the inherited currActivity and then finishes currActivity, so the
     * settings activity does not stay on the back stack.
     */
    private void jump2Main() {
        Intent intent = new Intent(currActivity, MainActivity.class);
        currActivity.startActivity(intent);
        currActivity.finish();
    }

    /**
     * Shared by initData and the theme dialog; reads KEY_SETTING_THEME with a default of 0 and
     * shows the matching themeItems label.
     */
    public void updateThemeUi() {
        int format = SpUtil.getInt("KEY_SETTING_THEME", 0);
        tvThemeSub.setText(themeItems[format]);
    }
}
