/*
 * Hosts the "all competitions" tab as a stack of child fragments in one container. onLoadData
 * places the home list at the bottom, and each MainHomeChangePageEvent adds a league-match or
 * sorted-list page on top of it through the back stack. MainActivity forwards back presses here
 * first, so these pages pop one at a time before the activity handles back. Registration with
 * EventBus happens once the view exists and lasts until the fragment is destroyed.
 */
package com.pelrorex.app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.bean.event.MainHomeChangePageEvent;
import com.pelrorex.app.ui.main.home.MainHomeLeagueMatchListFragment;
import com.pelrorex.app.ui.main.home.MainTabAllHomeFragment;
import com.pelrorex.app.ui.main.home.MainTabAllOtherSortFragment;
import com.pelrorex.app.ui.main.home.MainTabAllSortFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabAllContainerFragment extends BaseFragment {
    List<Fragment> fragmentList;
    MainTabAllHomeFragment mainTabAllHomeFragment;

    public static MainTabAllContainerFragment newInstance() {
        Bundle args = new Bundle();
        MainTabAllContainerFragment fragment = new MainTabAllContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadData() {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_all;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is recreated, while registration lasts until
        // onDestroy, so this check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void init() {
        fragmentList = new ArrayList<>();
        mainTabAllHomeFragment = MainTabAllHomeFragment.newInstance();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.container_main_tab_all, mainTabAllHomeFragment);
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost that
        // the transaction is not recorded in that saved state.
        ft.commitAllowingStateLoss();
    }

    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Uses add rather than replace, so pages underneath stay attached and the new page covers
        // them; popping removes the top page and shows the previous one again.
        ft.add(R.id.container_main_tab_all, fragment);
        // The back-stack name comes from getTag(), which is null here because add was given no
        // tag, so entries are popped by position rather than by name.
        ft.addToBackStack(fragment.getTag());
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDetailEvent(MainHomeChangePageEvent e) {
        if (e.type == 1) {// open a league's match list
            switchFragment(MainHomeLeagueMatchListFragment.newInstance(e));
        } else if (e.type == 2) {// open the sorted list for one ball type
            // Main ball types use MainTabAllSortFragment, and all other ball types use
            // MainTabAllOtherSortFragment, both given the same ball type and date.
            if (BallType.isMainBall(e.ballType)) {
                switchFragment(MainTabAllSortFragment.newInstance(e.ballType, e.dateString));
            } else {
                switchFragment(MainTabAllOtherSortFragment.newInstance(e.ballType, e.dateString));
            }
        }
    }

    public boolean onBackPressed() {
        if (!isAdded()) {
            return false;
        }
        // More than one child means at least one page is stacked over home: home plus a league
        // list gives 2, which pops and returns true, while home alone gives 1 and returns false.
        if (getChildFragmentManager().getFragments().size() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
