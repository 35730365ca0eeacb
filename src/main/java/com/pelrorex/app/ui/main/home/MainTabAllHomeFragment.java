/*
 * Hosts a titled page with a sliding tab bar over a ViewPager2, with one page per tab entity
 * supplied by the activity-scoped MainViewModel. Tabs whose type BallType.isMainBall accepts get
 * MainTabAllHomeContentFragment; all others get MainTabAllOtherBallHomeContentFragment. A tab tap
 * posts a TabChangeEvent, and the subscriber moves the pager to
 * TabChangeEvent.getTabSelectPosition() when it differs from the current page. The title bar's
 * left icon shows the account avatar, reloaded on login changes, and posts an event to open the
 * drawer. The second right action opens search.
 */
package com.pelrorex.app.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.bean.event.LoginChangeEvent;
import com.pelrorex.app.bean.event.OperateDrawerEvent;
import com.pelrorex.app.bean.event.TabChangeEvent;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.adapter.MainTabHomeAdapter;
import com.pelrorex.app.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabAllHomeFragment extends Fragment implements TitleBar.TitleListener {
    TitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager2 viewPager;

    MainTabHomeAdapter tabHomeAdapter;
    List<TabEntity> tabEntityList;
    ArrayList<Fragment> fragmentList;

    MainViewModel mainViewModel;

    public static MainTabAllHomeFragment newInstance() {
        Bundle args = new Bundle();
        MainTabAllHomeFragment fragment = new MainTabAllHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_all_home, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated can run again when the view is recreated, while the fragment stays
        // registered until onDestroy. EventBus throws if the same subscriber registers twice,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.res_all_competition);
        titleBar.setListener(this);
        AccountAgent.loadAvatar(titleBar.ivLeft);

        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent event) {
        // Comparing first avoids resetting the pager to the page it already shows.
        if (viewPager.getCurrentItem() != TabChangeEvent.getTabSelectPosition()) {
            viewPager.setCurrentItem(TabChangeEvent.getTabSelectPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent loginChangeEvent) {
        AccountAgent.loadAvatar(titleBar.ivLeft);
    }

    void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout_home);

        viewPager = view.findViewById(R.id.viewPager_tab_home);

        fragmentList = new ArrayList<>();
        // Pages are built in the same order as the tab entities, so tab i and page i stay paired.
        tabEntityList = mainViewModel.getShowTabEntityList();

        for (TabEntity tabEntity : tabEntityList) {
            if(BallType.isMainBall(tabEntity.type)){
                fragmentList.add(MainTabAllHomeContentFragment.newInstance(tabEntity.type));
            }else {
                fragmentList.add(MainTabAllOtherBallHomeContentFragment.newInstance(tabEntity.type));
            }
        }

        // Keeps up to 15 pages on each side alive, so content pages keep their loaded lists across
        // tab switches.
        viewPager.setOffscreenPageLimit(15);
        // The pager does not save or restore its own position. It is set from
        // TabChangeEvent.getTabSelectPosition() instead.
        viewPager.setSaveEnabled(false);
        tabLayout.setViewPager(viewPager, tabEntityList, getActivity(), fragmentList);
        viewPager.setCurrentItem(TabChangeEvent.getTabSelectPosition());

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The pager is not moved here; it is moved by the onTabChangeEvent subscriber when
                // this event comes back, like any other TabChangeEvent.
                EventBus.getDefault().post(new TabChangeEvent(i));
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public void onClickLeft() {
        EventBus.getDefault().post(new OperateDrawerEvent());
    }

    @Override
    public void onClickRight1() {
    }

    @Override
    public void onClickRight2() {
        SearchActivity.startSearchActivity(getActivity());
    }
}
