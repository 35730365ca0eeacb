/*
 * Team detail screen with a header and tabbed pages. startTeamDetailActivity passes the team id
 * and ballType. onCreate stores them in an activity-scoped TeamViewModel, then binds the views and
 * the follow state, sets the back listener and requests the team header. On success the response
 * is kept in the view model, the header text and images are filled, and the tabs are built. Which
 * optional tabs appear depends on flags in currentSeason.
 */
package com.pelrorex.app.ui.team.football;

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
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.FollowView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamHeaderResponse;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailActivity extends BaseActivity {


    /**
     * Child fragments get this same instance through ViewModelProvider(getActivity()) and read
     * teamId, ballType and headerResponse from it.
     */
    TeamViewModel teamViewModel;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivTeamFlag;
    private TextView tvLeague;
    private ImageView ivCountryLogo;
    private TextView tvLeagueDesc;
    private TabLayout tabLayout;
    private SwipeRefreshLayout srfl;
    private ViewPager viewPager;

    /**
     * fragmentList and tabStrings are kept parallel: the title at index i labels the fragment at
     * index i.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    List<String> tabStrings = new ArrayList<>();

    public static void startTeamDetailActivity(Activity activity, String ballType,String teamId) {
        Intent intent = new Intent(activity, TeamDetailActivity.class);
        intent.putExtra("id", teamId);
        intent.putExtra("ballType", ballType);

        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // teamId and ballType are set before any fragment exists, since fragments are created only
        // after the header request succeeds.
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
        // Pull-to-refresh is turned off; the layout only uses the swipe container as a wrapper.
        srfl.setEnabled(false);

        initFavorite();
    }

    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void initFavorite() {
        FollowView followView = (FollowView) findViewById(R.id.follow_view);
        // The initial follow state comes from the locally stored favourite team list for this
        // ballType.
        if (LocalFavoriteManager.getFavoriteTeamList(teamViewModel.ballType).contains(teamViewModel.teamId)) {
            followView.setFollow(true);
        } else {
            followView.setFollow(false);
        }
        // Toggling only updates local favourites keyed by ballType and team id; nothing is sent
        // over the network here.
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

    void initData() {
        GetTeamBaseRequest request = new GetTeamBaseRequest(teamViewModel.teamId);
        teamViewModel.getTeamHeader(this, request).subscribe(new CommonObserver<GetTeamHeaderResponse>() {
            @Override
            public void onSuccess(GetTeamHeaderResponse response) {
                // The header is stored on the shared model so child fragments can read it after
                // they are created.
                teamViewModel.headerResponse = response;
                handleResponse(response);
            }
        });
    }

    void handleResponse(GetTeamHeaderResponse response) {
        if (response == null) {
            return;
        }
        tvTitle.setText(response.name);
        tvLeague.setText(response.name);
        Glide.with(this).load(response.logo).into(ivTeamFlag);
        CommonImageLoader.load(this, response.country.logo, R.drawable.ic_default_common, ivCountryLogo);
        // Builds "country/foundation" and adds "/value+currency" when marketValue exists. For
        // example, "Spain", 1902 and no market value give "Spain/1902". A null country name gives
        // "/1902", and a null foundationTime is concatenated as "null".
        String countryDesc = response.country.name == null ? "" : response.country.name;
        countryDesc += "/" + response.foundationTime;
        if (response.marketValue != null) {
            countryDesc += "/" + NumberUtil.getShowMarketValue(response.marketValue.longValue()) + response.marketValueCurrency;
        }
        tvLeagueDesc.setText(countryDesc);
        initFragment(response);
    }

    private void initFragment(GetTeamHeaderResponse response) {
        // Both lists are cleared so that a second response does not duplicate the tabs.
        fragmentList.clear();
        tabStrings.clear();

        //概况
        tabStrings.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new TeamSurveyFragment());

        //积分榜
        if (response.currentSeason != null && (response.currentSeason.hasTable == null || response.currentSeason.hasTable == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_standings));
            fragmentList.add(new TeamStandingFragment());
        }

        //赛程
        tabStrings.add(StringLanguageUtil.getString(R.string.res_matches));
        fragmentList.add(new TeamMatchesFragment());

        //一线队
        tabStrings.add(StringLanguageUtil.getString(R.string.res_squad));
        fragmentList.add(new TeamSquadFragment());

        //球员统计
        if (response.currentSeason != null && (response.currentSeason.hasPlayerStats == null || response.currentSeason.hasPlayerStats == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_player_statistics));
            fragmentList.add(new TeamPlayerStatisticsFragment());
        }

        //荣誉
        tabStrings.add(StringLanguageUtil.getString(R.string.champions));
        fragmentList.add(new TeamChampionshipsFragment());

        tabLayout.setupWithViewPager(viewPager);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, tabStrings.toArray(new String[0]));
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive, so switching tabs does not
        // destroy and reload them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

}
