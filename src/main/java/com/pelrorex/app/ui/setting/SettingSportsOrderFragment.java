/*
 * Lets the user reorder the sport tabs by dragging rows, saves each tab's new index to
 * preferences, and announces the change on the event bus. initView loads the tab entities from
 * MainViewModel into a list and attaches an ItemTouchHelper that reports drags back to
 * itemTouchOnMove. That method moves the entry in mDataList, which the adapter also renders, then
 * renumbers and stores every tab before posting SportOrderChangeEvent.
 */
package com.pelrorex.app.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.SpUtil;
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.adapter.drag.CallbackItemTouch;
import com.pelrorex.app.adapter.drag.MyItemTouchHelperCallback;
import com.pelrorex.app.adapter.drag.SportsOrderAdapter;
import com.pelrorex.app.bean.event.SportOrderChangeEvent;
import com.pelrorex.app.bean.po.BallTabEntity;
import com.pelrorex.app.ui.main.MainViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingSportsOrderFragment extends BaseFragment implements TitleBar.TitleListener, CallbackItemTouch {


    /**
     * Creates the fragment with an empty argument bundle, and nothing reads from it.
     */
    public static SettingSportsOrderFragment newInstance() {
        Bundle args = new Bundle();
        SettingSportsOrderFragment fragment = new SettingSportsOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TitleBar titleBar;

    RecyclerView recyclerView;

    SportsOrderAdapter adapter;

    /**
     * The adapter is given this same list instance, so moves made here in place are what the
     * adapter shows.
     */
    List<BallTabEntity> mDataList;

    boolean mTabChange;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_sports_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected void onLoadData() {
    }

    void initView(View view) {
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setListener(this);

        recyclerView = view.findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MainViewModel viewModel = new MainViewModel();
        mDataList = viewModel.getBallTabEntityList();

        adapter = new SportsOrderAdapter(mDataList);
        recyclerView.setAdapter(adapter);

        // The callback is given this fragment as its CallbackItemTouch, so drag moves reach
        // itemTouchOnMove.
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onClickLeft() {
        findNavController().popBackStack();
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Removes the entry and then reinserts it at the target index; e.g. [A,B,C,D] moving 0 to
        // 2 becomes [B,C,A,D], which matches notifyItemMoved(0, 2).
        mDataList.add(newPosition, mDataList.remove(oldPosition));

        adapter.notifyItemMoved(oldPosition, newPosition);
        // Positions are saved before the event is posted, so listeners that read preferences see
        // the new order.
        setChangePosition();
        EventBus.getDefault().post(new SportOrderChangeEvent());
    }

    void setChangePosition() {
        // Rewrites every tab's index, not only the two at the ends of the move, because a move
        // shifts every entry between the two positions; each index is stored under the tab's type
        // key.
        for (int i = 0; i < mDataList.size(); i++) {
            BallTabEntity tabEntity = mDataList.get(i);
            tabEntity.changedPosition = i;
            SpUtil.putInt(tabEntity.type, tabEntity.changedPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
