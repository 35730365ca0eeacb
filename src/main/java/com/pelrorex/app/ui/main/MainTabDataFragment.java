/*
 * Shows the data pages, one per sport tab except esports, in a ViewPager2 driven by a
 * SlidingTabLayout. The tab list comes from the activity-scoped MainViewModel fetched in onCreate,
 * which must run before initView uses it in onViewCreated. Tab positions travel over EventBus as
 * positions in the full sport list, so this fragment converts them both ways: onTabSelect maps its
 * own page index up to the full list, and dataPosition maps a full-list position down to a page.
 * The title bar's left button posts a drawer event and its second right button opens search.
 */
package com.pelrorex.app.ui.main;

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
import com.pelrorex.app.ui.main.data.MainTabDataContentFragment;
import com.pelrorex.app.ui.main.data.MainTabDataOtherBallContentFragment;
import com.pelrorex.app.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabDataFragment extends Fragment implements TitleBar.TitleListener {
    ViewPager2 viewPager;
    SlidingTabLayout tabLayout;
    MainViewModel mainViewModel;
    TitleBar titleBar;
    ArrayList<Fragment> fragmentList;
    List<TabEntity> tabEntityList;

    public static MainTabDataFragment newInstance() {
        Bundle args = new Bundle();
        MainTabDataFragment fragment = new MainTabDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment and MainTabLiveFragment share one MainViewModel
        // and its cached sport order.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab_data, null);
        return view;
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
        titleBar.setTitle(R.string.res_leagues);
        titleBar.setListener(this);
        AccountAgent.loadAvatar(titleBar.ivLeft);
        initView(view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Index in the full sport list where the esports tab was removed, or -1 when none was found;
     * the tab listener and dataPosition shift positions around it.
     */
    int esportsIndex = -1;

    void initView(@NonNull View view) {
        tabLayout = view.findViewById(R.id.tabLayout_home);
        viewPager = view.findViewById(R.id.viewPager_tab_home);
        fragmentList = new ArrayList<>();
        // getShowTabEntityList builds a new list on each call, so removing esports here leaves the
        // view model's cache and the live tab's list untouched.
        tabEntityList = mainViewModel.getShowTabEntityList();
        // the data page has no esports tab
        for (int i = tabEntityList.size() - 1; i >= 0; i--) {
            if ("esports".equals(tabEntityList.get(i).type)) {
                esportsIndex = i;
                tabEntityList.remove(i);
                break;
            }
        }
        for (TabEntity entity : tabEntityList) {
            // Main ball types get MainTabDataContentFragment and the rest get the other-ball
            // variant; both take the tab type, so pages line up with tabEntityList by index.
            if (BallType.isMainBall(entity.type)) {
                fragmentList.add(MainTabDataContentFragment.newInstance(entity.type));
            } else {
                fragmentList.add(MainTabDataOtherBallContentFragment.newInstance(entity.type));
            }
        }
        // A limit of 15 is above the fourteen sport types, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(15);
        // With state saving off the pager does not restore its own page; the current item is set
        // below from the shared tab position instead.
        viewPager.setSaveEnabled(false);
        tabLayout.setViewPager(viewPager, tabEntityList, getActivity(), fragmentList);
        // Swiping is off, so pages change only through tab taps or TabChangeEvent.
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(dataPosition(TabChangeEvent.getTabSelectPosition()));

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Adds one at or past the removed esports slot. With esports at 4, page 4
                // (ice-hockey) is posted as full position 5, while page 3 stays 3.
                EventBus.getDefault().post(new TabChangeEvent(esportsIndex >= 0 && position >= esportsIndex ? position + 1 : position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent loginChangeEvent) {
        // Reloads the title bar avatar after the login state changes.
        AccountAgent.loadAvatar(titleBar.ivLeft);
    }

    @Override
    public void onClickLeft() {
        // The drawer is reached only through OperateDrawerEvent; this fragment holds no reference
        // to it.
        EventBus.getDefault().post(new OperateDrawerEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent tabChangeEvent) {
        // Moves only when the mapped page differs from the one shown, avoiding a redundant page
        // change.
        if (viewPager.getCurrentItem() != dataPosition(TabChangeEvent.getTabSelectPosition())) {
            viewPager.setCurrentItem(dataPosition(TabChangeEvent.getTabSelectPosition()));
        }
    }

    /** The page of this tab, which has no esports page, for a position in the full sport list. */
    int dataPosition(int tabPosition) {
        // With esports at 4: full position 5 gives page 4, 3 stays 3, and 4 itself (esports) stays
        // 4, which shows the sport that follows the removed tab.
        return esportsIndex >= 0 && tabPosition > esportsIndex ? tabPosition - 1 : tabPosition;
    }

    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {
        SearchActivity.startSearchActivity(getActivity());
    }

}
