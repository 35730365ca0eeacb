/*
 * Hosts the detail screen of one basketball team: a header plus a tabbed pager of per-team
 * fragments. onCreate stores the team id and ball type from the intent in an activity-scoped
 * TeamViewModel before any view or tab exists. That model is the state the tabs share. initData
 * fetches the header. Its result is posted to the model's LiveData, drawn into the header views,
 * and used to decide which tabs exist. When the response has a current season, the season scope is
 * fetched too and posted for the tabs to observe.
 */
package com.pelrorex.app.ui.team.basketball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.devin.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.FollowView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamBaseRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.team.basketball.GetTeamBasketballHeaderResponse;
import com.pelrorex.app.ui.team.vm.TeamViewModel;

import java.util.ArrayList;
import java.util.List;

public class TeamBasketballDetailActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivTeamFlag;
    private TextView tvLeague;
    private ImageView ivCountryLogo;
    private TextView tvLeagueDesc;
    private TabLayout tabLayout;
    private SwipeRefreshLayout srfl;
    private ViewPager viewPager;

    TeamViewModel teamViewModel;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> tabStrings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragments in this activity fetch the same TeamViewModel through the activity's provider.
        // Filling teamId and ballType here, before views and tabs are built, lets initFavorite and
        // every tab read them.
        teamViewModel = new ViewModelProvider(this).get(TeamViewModel.class);

        String id = getIntent().getStringExtra("id");
        String ballType = getIntent().getStringExtra("ballType");

        teamViewModel.teamId = id;
        teamViewModel.ballType = ballType;

        setContentView(R.layout.activity_team_detail);

        initView();
        setListener();
        initData();
    }

    /**
     * The caller's ballType and id go into the "id" and "ballType" extras that onCreate reads.
     */
    public static void startTeamDetailActivity(Activity activity, String ballType, String id) {
        Intent intent = new Intent(activity, TeamBasketballDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("ballType", ballType);
        activity.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivTeamFlag = findViewById(R.id.iv_team_flag);
        tvLeague = findViewById(R.id.tv_league);
        ivCountryLogo = findViewById(R.id.iv_country_logo);
        tvLeagueDesc = findViewById(R.id.tv_league_desc);
        tabLayout = findViewById(R.id.tabLayout);
        srfl = findViewById(R.id.srfl);
        viewPager = findViewById(R.id.viewPager);

        // Disabling the layout turns off its pull-to-refresh gesture.
        srfl.setEnabled(false);

        initFavorite();
    }

    /**
     * The follow button's first state is whether this team id is in the local favorites list for
     * its ball type. Each later toggle adds the team to that list or removes it, so the stored
     * list tracks the button.
     */
    void initFavorite() {
        FollowView followView = (FollowView) findViewById(R.id.follow_view);
        List<String> teamFavoriteList = LocalFavoriteManager.getFavoriteTeamList(teamViewModel.ballType);
        if (teamFavoriteList.contains(teamViewModel.teamId)) {
            followView.setFollow(true);
        } else {
            followView.setFollow(false);
        }

        followView.setListener(new FollowView.Listener() {
            @Override
            public void onClick(boolean isFollow) {
                if (isFollow) {
                    LocalFavoriteManager.favoriteTeam(teamViewModel.ballType, teamViewModel.teamId);
                } else {
                    LocalFavoriteManager.cancelFavoriteTeam(teamViewModel.ballType, teamViewModel.teamId);
                }
            }
        });
    }


    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The header request takes only the team id. A null response shows a toast and builds no tabs,
     * leaving the pager empty.
     */
    void initData() {
        teamViewModel.getBasketballTeamHeader(this, new GetBasketballTeamBaseRequest(teamViewModel.teamId)).subscribe(new CommonObserver<GetTeamBasketballHeaderResponse>() {
            @Override
            public void onSuccess(GetTeamBasketballHeaderResponse response) {
                if (response != null) {
                    // postValue delivers the header and current season to observers on the main
                    // thread after this callback. Tabs that observe currSeasonLiveData start
                    // loading only once this value arrives, and they also get a null season.
                    teamViewModel.basketballHeaderLiveData.postValue(response);
                    teamViewModel.currSeasonLiveData.postValue(response.currentSeason);
                    handleResponse(response);
                } else {
                    ToastUtils.show("Server Error");
                }
            }
        });
    }

    /**
     * The team name fills both the title and the league text, and the country name fills the
     * description.
     */
    void handleResponse(GetTeamBasketballHeaderResponse response) {
        tvTitle.setText(response.name);
        tvLeague.setText(response.name);

        Glide.with(this).load(response.logo).into(ivTeamFlag);
        CommonImageLoader.loadCircle(response.country.logo, ivCountryLogo);
        String country = response.country.name;
        tvLeagueDesc.setText(country);

        initFragment(response);

        // The season scope needs both a competition id and a season id from the current season, so
        // it is requested only when one exists. Its result reaches the tabs through
        // basketScopeLiveData, not through this activity.
        if (response.currentSeason != null) {
            GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
            request.competitionId = response.currentSeason.competitionId;
            request.seasonId = response.currentSeason.id;
            teamViewModel.getBasketSeasonScope(this, request).subscribe(new CommonObserver<GetBasketCompetitionScopeResponse>() {
                @Override
                public void onSuccess(GetBasketCompetitionScopeResponse getBasketCompetitionScopeResponse) {
                    teamViewModel.basketScopeLiveData.postValue(getBasketCompetitionScopeResponse);
                }
            });
        }
    }

    /**
     * The tab list depends on the current season. Overview, matches, squad and champions are
     * always added. Standings and player statistics are added only when a season exists and its
     * flag is null or 1. With no current season there are four tabs. With hasTable 0 and
     * hasPlayerStats null there are five: overview, matches, squad, player statistics and
     * champions.
     */
    private void initFragment(GetTeamBasketballHeaderResponse response) {
        // Both lists are cleared first, so a repeated call rebuilds the tabs instead of appending
        // to them.
        fragmentList.clear();
        tabStrings.clear();

        tabStrings.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new TeamBasketballSurveyFragment());
        if (response.currentSeason != null && (response.currentSeason.hasTable == null || response.currentSeason.hasTable == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_standings));
            fragmentList.add(new TeamBasketballStandingFragment());
        }
        tabStrings.add(StringLanguageUtil.getString(R.string.res_matches));
        fragmentList.add(new TeamBasketballMatchesFragment());
        tabStrings.add(StringLanguageUtil.getString(R.string.res_squad));
        fragmentList.add(new TeamBasketballSquadFragment());
        if (response.currentSeason != null && (response.currentSeason.hasPlayerStats == null || response.currentSeason.hasPlayerStats == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_player_statistics));
            fragmentList.add(new TeamBasketballPlayerStatisticsFragment());
        }
        tabStrings.add(StringLanguageUtil.getString(R.string.champions));
        fragmentList.add(new TeamBasketballChampionshipsFragment());

        // Once linked, the TabLayout takes its tab labels from the pager adapter's titles. These
        // are built from tabStrings in the same order as fragmentList, so each label lines up with
        // its page.
        tabLayout.setupWithViewPager(viewPager);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, tabStrings.toArray(new String[0]));
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page (at most six) stays alive once created
        // instead of being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }
}
