/*
 * Shows the favorites tab: a title bar carrying the user's avatar, which opens the drawer, above a
 * four-page ViewPager2 of favorite matches, teams, leagues and players linked to a TabLayout. It
 * registers with EventBus only after its view is built and unregisters when the view is destroyed,
 * reloading the avatar whenever a LoginChangeEvent arrives. Its MainViewModel comes from the
 * activity's ViewModelProvider, so it is the same instance MainActivity uses.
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;
import com.pelrorex.app.bean.event.LoginChangeEvent;
import com.pelrorex.app.bean.event.OperateDrawerEvent;
import com.pelrorex.app.ui.main.favorite.MainFavoriteLeagueFragment;
import com.pelrorex.app.ui.main.favorite.MainFavoriteMatchFragment;
import com.pelrorex.app.ui.main.favorite.MainFavoritePlayerFragment;
import com.pelrorex.app.ui.main.favorite.MainFavoriteTeamFragment;
import com.pelrorex.app.ui.main.favorite.adapter.FavoriteTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabCollectFragment extends Fragment implements TitleBar.TitleListener {
    TabLayout tabLayout;
    ViewPager2 viewPager2;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    FavoriteTabAdapter tabAdapter;

    TitleBar titleBar;

    MainViewModel mainViewModel;

    public static MainTabCollectFragment newInstance() {
        Bundle args = new Bundle();
        MainTabCollectFragment fragment = new MainTabCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so this returns the MainViewModel already created by
        // MainActivity rather than a new one for this fragment.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_collect, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Registered after initView so titleBar is already assigned when onLoginChangeEvent first
        // uses it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops login events from reaching a titleBar
        // whose view is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    void initView(View contentView) {
        titleBar = contentView.findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.res_favorites);
        titleBar.setListener(this);
        AccountAgent.loadAvatar(titleBar.ivLeft);

        viewPager2 = contentView.findViewById(R.id.viewPager2);
        tabLayout = contentView.findViewById(R.id.tabLayout);
        initTab();
    }

    void initTab() {
        titleList = new ArrayList<>();
        // Only the matches title is upper-cased; the other three tab titles keep their resource
        // casing.
        titleList.add(StringLanguageUtil.getString(R.string.matches).toUpperCase());
        titleList.add(StringLanguageUtil.getString(R.string.tab_teams));
        titleList.add(StringLanguageUtil.getString(R.string.tab_leagues));
        titleList.add(StringLanguageUtil.getString(R.string.tab_players));

        fragmentList.add(MainFavoriteMatchFragment.newInstance());
        fragmentList.add(MainFavoriteTeamFragment.newInstance());
        fragmentList.add(MainFavoriteLeagueFragment.newInstance());
        fragmentList.add(MainFavoritePlayerFragment.newInstance());

        tabAdapter = new FavoriteTabAdapter(this, fragmentList);
        viewPager2.setAdapter(tabAdapter);
        viewPager2.setSaveEnabled(false);
        viewPager2.setUserInputEnabled(false);
        // A limit of 4 pages on each side covers all four favorites pages, so every one stays
        // created whichever tab is shown.
        viewPager2.setOffscreenPageLimit(4);
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions line up with fragmentList: 0 matches, 1 teams, 2 leagues, 3 players.
                tab.setText(titleList.get(position));
            }
        }).attach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent e) {
        AccountAgent.loadAvatar(titleBar.ivLeft);
    }

    @Override
    public void onClickLeft() {
        // The left title-bar icon shows the user's avatar; tapping it posts an OperateDrawerEvent,
        // and MainActivity opens or closes the drawer according to that event's open flag.
        EventBus.getDefault().post(new OperateDrawerEvent());
    }

}
