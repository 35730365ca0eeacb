/*
 * Shows the live pages, one per sport tab including esports, in a ViewPager2 under a
 * SlidingTabLayout, and puts each sport's live match count on its tab. Tabs come from the
 * activity-scoped MainViewModel, while the count request goes through a MainLiveViewModel scoped
 * to this fragment. onViewCreated builds the pages, tries to wire the tab layout and starts the
 * count request; onResume wires the tab layout again if that first attempt left the pager
 * unattached. Positions in TabChangeEvent are full sport-list positions and are used here
 * unchanged, since this tab keeps every sport.
 */
package com.pelrorex.app.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.data.TabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lib.common.data.BaseRequest;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.widget.TitleBar;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.bean.event.LoginChangeEvent;
import com.pelrorex.app.bean.event.OperateDrawerEvent;
import com.pelrorex.app.bean.event.TabChangeEvent;
import com.pelrorex.app.bean.po.BallCountEntity;
import com.pelrorex.app.bean.response.home.GetLiveCountResponse;
import com.pelrorex.app.ui.main.live.MainLiveViewModel;
import com.pelrorex.app.ui.main.live.MainTabLiveContentFragment;
import com.pelrorex.app.ui.main.live.MainTabOtherBallLiveContentFragment;
import com.pelrorex.app.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabLiveFragment extends BaseFragment implements TitleBar.TitleListener {
    ViewPager2 viewPager;
    SlidingTabLayout tabLayout;
    MainViewModel mainViewModel;
    MainLiveViewModel liveViewModel;
    List<TabEntity> tabEntityList;
    TitleBar titleBar;
    ArrayList<Fragment> fragmentList;

    public static MainTabLiveFragment newInstance() {
        Bundle args = new Bundle();
        MainTabLiveFragment fragment = new MainTabLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Scoped to this fragment rather than to the activity, unlike mainViewModel.
        liveViewModel = new ViewModelProvider(this).get(MainLiveViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second registration when the view is rebuilt while this fragment
        // instance lives on; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.res_live);
        titleBar.setListener(this);
        AccountAgent.loadAvatar(titleBar.ivLeft);
        initView(view);
        // Runs after initView, so tabEntityList is already set when the counts arrive and its
        // entries can take them.
        getBallCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_live;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null pager means initTabLayout was skipped because the fragment was not yet added, or
        // that it threw; this retries it once the fragment resumes.
        if (tabLayout.getViewPager() == null) {
            initTabLayout();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void initView(@NonNull View view) {
        tabLayout = view.findViewById(R.id.tabLayout_home);
        viewPager = view.findViewById(R.id.viewPager_tab_home);
        fragmentList = new ArrayList<>();
        // A fresh list from the view model, kept as the tab data so getBallCount can later write
        // counts into its entries.
        tabEntityList = mainViewModel.getShowTabEntityList();
        for (TabEntity entity : tabEntityList) {
            if (BallType.isMainBall(entity.type)) {
                fragmentList.add(MainTabLiveContentFragment.newInstance(entity.type));
            } else {
                fragmentList.add(MainTabOtherBallLiveContentFragment.newInstance(entity.type));
            }
        }
        // A limit of 15 is above the fourteen sport types, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(15);
        viewPager.setSaveEnabled(false);
        // Pages are built even when detached, but the tab layout, which needs getActivity(), is
        // wired only once added; onResume covers the skipped case.
        if (!isAdded()){
            return;
        }
        // An exception is logged rather than thrown; if the pager did not get attached, onResume
        // tries again.
        try {
            initTabLayout();
        }catch (Exception e){
            Log.i(TAG, e.getMessage());
        }
    }

    private void initTabLayout(){
        tabLayout.setViewPager(viewPager, tabEntityList, getActivity(), fragmentList);
        // Opens on the shared selected position, a full sport-list index that matches this tab's
        // pages one to one.
        viewPager.setCurrentItem(TabChangeEvent.getTabSelectPosition());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Posts the selection so the other main tabs follow, then sets the user visible
                // hint to true for the chosen page and to false for every other page.
                EventBus.getDefault().post(new TabChangeEvent(position));
                fragmentList.get(position).setUserVisibleHint(true);
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (i != position) {
                        fragmentList.get(i).setUserVisibleHint(false);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void getBallCount() {
        // Returns without a request when the view model does not exist yet.
        if (liveViewModel == null) {
            return;
        }
        liveViewModel.getBallCount(getRxActivity(), new BaseRequest()).subscribe(new CommonObserver<GetLiveCountResponse>() {
            @Override
            public void onSuccess(GetLiveCountResponse result) {
                // A null response or a null map leaves every count as it was.
                if (result != null && result.liveCounts != null) {
                    // map the server's camel-case keys to the tab type keys
                    result.liveCounts.put("tabletennis", result.liveCounts.get("tableTennis"));
                    result.liveCounts.put("ice-hockey", result.liveCounts.get("iceHockey"));
                    for (TabEntity entity : tabEntityList) {
                        // The lookup uses the lower-cased tab type. A key missing from the
                        // response stores null under the copied key, and any null lookup keeps the
                        // tab's previous msgCount. Example: an entry under iceHockey with
                        // liveCount 3 is copied to ice-hockey and sets that tab's count to 3.
                        BallCountEntity countEntity = result.liveCounts.get(entity.type.toLowerCase());
                        if (countEntity != null) {
                            entity.msgCount = countEntity.liveCount;
                        }
                    }
                    // Redraws the tabs so the new msgCount values show.
                    tabLayout.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClickLeft() {
        // The drawer is reached only through OperateDrawerEvent; this fragment holds no reference
        // to it.
        EventBus.getDefault().post(new OperateDrawerEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent tabChangeEvent) {
        // Moves only when the pager is not already on the shared position, avoiding a redundant
        // page change.
        if (viewPager.getCurrentItem() != TabChangeEvent.getTabSelectPosition()) {
            viewPager.setCurrentItem(TabChangeEvent.getTabSelectPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent loginChangeEvent) {
        // Reloads the title bar avatar after the login state changes.
        AccountAgent.loadAvatar(titleBar.ivLeft);
    }

    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {
        SearchActivity.startSearchActivity(getActivity());
    }

    @Override
    protected void onLoadData() {

    }
}
