/*
 * Lists the selectable app languages and applies the user's pick. initRv fills dataList through
 * initData, binds it to LanguageAdapter and restores the saved selection from the preference key
 * KEY_SETTING_LANGUAGE_SELECT. A tap saves the list position under that key, updates the locale
 * through StringLanguageUtil, posts a SportOrderChangeEvent and finishes the hosting activity. The
 * stored value is a list index: position 0 is the system-language row and positions 1 to 21 are
 * array entries 0 to 20.
 */
package com.pelrorex.app.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.UtilManager;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.bean.event.SportOrderChangeEvent;
import com.pelrorex.app.bean.vo.setting.SettingLanguageVo;
import com.pelrorex.app.ui.setting.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingLanguageFragment extends BaseFragment implements TitleBar.TitleListener {

    TitleBar titleBar;
    RecyclerView recyclerView;

    LanguageAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; initRv fills it before the adapter is created.
     */
    List<SettingLanguageVo> dataList;

    public static SettingLanguageFragment newInstance() {
        Bundle args = new Bundle();
        SettingLanguageFragment fragment = new SettingLanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_language;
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
        initRv(view);
    }

    /**
     * Order matters: dataList is populated before the adapter receives it, and the saved selection
     * is applied only after the adapter exists.
     */
    void initRv(View view) {
        dataList = new ArrayList<>();
        initData();
        recyclerView = view.findViewById(R.id.rv_language);
        mAdapter = new LanguageAdapter(dataList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Highlights the tapped row before the choice is saved and the locale changes.
                mAdapter.setSelectPosition(position);

                SpUtil.putInt("KEY_SETTING_LANGUAGE_SELECT", position);

                // Runs after the index is saved and uses the application context from UtilManager
                // rather than the fragment's context.
                StringLanguageUtil.updateLocal(UtilManager.getContext());

                changeFinish();
            }
        });

        // The default 0 selects the system-language row when nothing has been saved yet.
        int select = SpUtil.getInt("KEY_SETTING_LANGUAGE_SELECT", 0);
        mAdapter.setSelectPosition(select);
    }

    /**
     * Row 0 is the system-language entry, so array entry i lands at list position i + 1; for
     * example, the first array entry sits at position 1. The loop reads exactly 21 entries, so
     * res_language_array must hold at least 21 items or language[i] throws
     * ArrayIndexOutOfBoundsException.
     */
    void initData() {
        dataList.add(new SettingLanguageVo(StringLanguageUtil.getString(R.string.res_system_language)));
        for (int i = 0; i < 21; i++) {
            String[] language = StringLanguageUtil.getStringArray(R.array.res_language_array);
            dataList.add(new SettingLanguageVo(language[i]));
        }
    }

    /**
     * The event is posted before the null check, so listeners are notified even when the fragment
     * is detached; the activity is finished only while it is attached.
     */
    void changeFinish() {
        EventBus.getDefault().post(new SportOrderChangeEvent());
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onClickLeft() {
        findNavController().popBackStack();
    }
}
