/*
 * Edits notification preferences. Three switches write 1 or 0 under KEY_SCORE_REMINDER, KEY_SOUND
 * and KEY_VIBRATION as they change, and two rows open a bottom sheet list whose chosen index is
 * stored under KEY_NOTIFICATION_INTERFACE or KEY_NOTIFICATION_MATCH. updateUi reads all five
 * values back and sets the switch states and the two subtitles; it runs at the end of initView and
 * after every bottom sheet pick. showBottomDialog serves both rows, and its type argument selects
 * the option labels and the key to write.
 */
package com.pelrorex.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.BottomListView;
import com.lib.common.widget.TitleBar;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SettingNotificationSettingsFragment extends BaseFragment implements TitleBar.TitleListener, View.OnClickListener {

    TitleBar titleBar;

    ViewGroup vgInterface;
    ViewGroup vgMatch;

    SwitchButton sbScore;
    SwitchButton sbSound;
    SwitchButton sbVibration;

    TextView tvInterfaceSub;
    TextView tvMatchSub;

    BottomSheetLayout bottomSheetLayout;

    public static SettingNotificationSettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingNotificationSettingsFragment fragment = new SettingNotificationSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_notification;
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

        vgInterface = view.findViewById(R.id.rl_interface);
        vgMatch = view.findViewById(R.id.rl_match);

        vgInterface.setOnClickListener(this);
        vgMatch.setOnClickListener(this);

        sbScore = view.findViewById(R.id.sb_score);
        sbSound = view.findViewById(R.id.sb_sound);
        sbVibration = view.findViewById(R.id.sb_vibration);

        tvInterfaceSub = view.findViewById(R.id.tv_interface_content);
        tvMatchSub = view.findViewById(R.id.tv_match_content);

        bottomSheetLayout = view.findViewById(R.id.bottomSheetLayout);

        // Each switch stores its state as an int, 1 when on and 0 when off, which matches the != 0
        // checks in updateUi.
        sbScore.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.putInt("KEY_SCORE_REMINDER", isChecked ? 1 : 0);
            }
        });

        sbSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.putInt("KEY_SOUND", isChecked ? 1 : 0);
            }
        });

        sbVibration.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.putInt("KEY_VIBRATION", isChecked ? 1 : 0);
            }
        });

        updateUi();
    }

    /**
     * Any stored nonzero value counts as on, and a missing key defaults to 0, meaning off. For the
     * two list settings only 0 is special: 0 shows the first label and any other value shows the
     * second.
     */
    void updateUi() {
        sbScore.setChecked(SpUtil.getInt("KEY_SCORE_REMINDER", 0) != 0);
        sbSound.setChecked(SpUtil.getInt("KEY_SOUND", 0) != 0);
        sbVibration.setChecked(SpUtil.getInt("KEY_VIBRATION", 0) != 0);

        // 0 全应用
        // 1 滚球模块
        String interfaceContent = SpUtil.getInt("KEY_NOTIFICATION_INTERFACE", 0) == 0 ? StringLanguageUtil.getString(R.string.res_entire_app) : StringLanguageUtil.getString(R.string.res_match_module);
        tvInterfaceSub.setText(interfaceContent);

        // 0 ALL
        // 1 自选
        String matchContent = SpUtil.getInt("KEY_NOTIFICATION_MATCH", 0) == 0 ? StringLanguageUtil.getString(R.string.res_all) : StringLanguageUtil.getString(R.string.res_favorites);
        tvMatchSub.setText(matchContent);
    }

    /**
     * The left button returns to the previous navigation destination.
     */
    @Override
    public void onClickLeft() {
        findNavController().popBackStack();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_interface) {
            showInterfaceDialog();

        } else if (id == R.id.rl_match) {
            showMatchDialog();
        }
    }

    void showInterfaceDialog() {
        showBottomDialog(0);
    }

    void showMatchDialog() {
        showBottomDialog(1);
    }

    /**
     * Type 0 is the interface row and any other value is the match row. The list order here must
     * match the mapping in updateUi, because the tapped index is stored unchanged. For example,
     * tapping the second entry under type 1 saves 1 under KEY_NOTIFICATION_MATCH, and updateUi
     * then shows res_favorites.
     */
    void showBottomDialog(final int type) {
        List<String> list = new ArrayList<>();
        if (type == 0) {
            list.add(StringLanguageUtil.getString(R.string.res_entire_app));
            list.add(StringLanguageUtil.getString(R.string.res_match_module));

        } else {
            list.add(StringLanguageUtil.getString(R.string.res_all));
            list.add(StringLanguageUtil.getString(R.string.res_favorites));
        }

        // The sheet view is built with the activity context and shown before its listener is set.
        // The anonymous listener captures type to decide which key to write.
        BottomListView view = new BottomListView(getActivity(), list);
        bottomSheetLayout.showWithSheetView(view);
        view.setListener(new BottomListView.Listener() {
            @Override
            public void onCancel() {
                bottomSheetLayout.dismissSheet();
            }

            @Override
            public void onSelect(int index) {
                // Writes the index, refreshes the texts and then closes the sheet.
                if (type == 0) {
                    SpUtil.putInt("KEY_NOTIFICATION_INTERFACE", index);
                } else {
                    SpUtil.putInt("KEY_NOTIFICATION_MATCH", index);
                }
                updateUi();
                bottomSheetLayout.dismissSheet();
            }
        });
    }
}
