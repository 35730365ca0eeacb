/*
 * Shows a competition's header and a set of tab pages that depends on the season. onCreate puts
 * the competition id and ball type from the intent into a LeagueViewModel that the tab fragments
 * share, then loads the header with no season. Each reply updates the header views, stores the
 * displayed season in currSeasonEntity, and rebuilds the fragment list and the pager. The season
 * spinner is set up once; picking a season in it calls initData with that season, which reloads
 * the header and rebuilds the tabs. Following the competition is saved locally per ball type
 * through LocalFavoriteManager.
 */
package com.pelrorex.app.ui.league.football;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.FollowView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainLeaguePagerAdapter;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.NumberUtil;
import com.pelrorex.app.util.SpinnerHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LeagueDetailActivity extends BaseActivity {
    List<String> tabStrings = new ArrayList<>();
    LeagueViewModel teamViewModel;
    List<Fragment> fragmentList = new ArrayList<>();
    MainLeaguePagerAdapter mainPagerAdapter;
    List<GetCompetitionHeaderResponse.SeasonsBean> mSeasons;
    boolean mInitSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so fragments that get LeagueViewModel from
        // this activity see the same id, ballType, response and currSeasonEntity.
        teamViewModel = new ViewModelProvider(this).get(LeagueViewModel.class);
        // id and ballType must be set before initView, which reads them for the follow state, and
        // before initData, which sends id as the competition.
        teamViewModel.id = getIntent().getStringExtra("id");
        teamViewModel.ballType = getIntent().getStringExtra("ballType");
        setContentView(R.layout.activity_league_detail);
        initView();
        setListener();
        initData(null);
    }

    /**
     * The extras use the keys that onCreate reads, ballType and id, so callers should start the
     * screen through this method.
     */
    public static void startActivity(Activity activity, String ballType, String competitionId) {
        Intent intent = new Intent(activity, LeagueDetailActivity.class);
        intent.putExtra("ballType", ballType);
        intent.putExtra("id", competitionId);
        activity.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivTeamFlag = findViewById(R.id.iv_team_flag);
        tabLayout = findViewById(R.id.tabLayout);
        srfl = findViewById(R.id.srfl);
        viewPager = findViewById(R.id.viewPager);
        tvLeague = findViewById(R.id.tv_league);
        spinnerSeason = findViewById(R.id.spinner_season);
        ivCountryLogo = findViewById(R.id.iv_country_logo);
        tvLeagueDesc = findViewById(R.id.tv_league_desc);
        followView = findViewById(R.id.follow_view);
        // Pull-to-refresh is switched off, and nothing in this class listens for a refresh.
        srfl.setEnabled(false);

        // The follow state is on only when this competition id is in the locally saved favorite
        // leagues for the same ball type.
        List<String> ids = LocalFavoriteManager.getFavoriteLeagueList(teamViewModel.ballType);
        if (ids.contains(teamViewModel.id)) {
            followView.setFollow(true);
        } else {
            followView.setFollow(false);
        }
        followView.setListener(new FollowView.Listener() {
            @Override
            public void onClick(boolean isFollow) {
                // The click reports the new follow state, and the id is added to or removed from
                // the local favorites of this ball type to match it.
                if (isFollow) {
                    LocalFavoriteManager.favoriteLeague(teamViewModel.ballType, teamViewModel.id);
                } else {
                    LocalFavoriteManager.cancelFavoriteLeague(teamViewModel.ballType, teamViewModel.id);
                }

            }
        });
    }


    FollowView followView;
    private TabLayout tabLayout;
    private SwipeRefreshLayout srfl;
    private ViewPager viewPager;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivTeamFlag;
    private TextView tvLeague;
    private AppCompatSpinner spinnerSeason;
    private ImageView ivCountryLogo;
    private TextView tvLeagueDesc;

    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * With a null season the request sends an empty seasonId, and handleResponse then shows the
     * season marked isCurrent == 1. With a season, its id is sent and the season with the same
     * year is shown.
     */
    void initData(GetCompetitionHeaderResponse.SeasonsBean seasonsBean) {

        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = seasonsBean == null ? "" : seasonsBean.id;

        teamViewModel.getCompetitionHeader(this, request)
                .subscribe(new CommonObserver<GetCompetitionHeaderResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionHeaderResponse response) {
                        // A null reply leaves the header, spinner and tabs exactly as they were.
                        if (response == null) {
                            return;
                        }
                        teamViewModel.response = response;

                        handleResponse(seasonsBean, response);
                    }
                });
    }

    void handleResponse(GetCompetitionHeaderResponse.SeasonsBean seasonsBean, GetCompetitionHeaderResponse response) {

        this.mSeasons = response.seasons;
        tvTitle.setText(response.competition.shortName);
        tvLeague.setText(response.competition.name);
        Glide.with(this).load(response.competition.logo).into(ivTeamFlag);
        // A country with a non-empty id names the region; otherwise the category name is shown.
        if (!TextUtils.isEmpty(response.competition.country.id)) {
            tvLeagueDesc.setText(response.competition.country.name);
        } else {
            tvLeagueDesc.setText(response.competition.categoryDto.name);
        }
        CategoryRegionHelper.showRegionImage(ivCountryLogo, response.competition.country, response.competition.categoryDto);
        // The market value and its currency are added after a slash, behind the region name, and
        // only when the stats and their market value are present.
        if (response.competitionPlayerStatsDto != null && response.competitionPlayerStatsDto.marketValue != null) {
            tvLeagueDesc.append("/" + NumberUtil.getShowMarketValue(response.competitionPlayerStatsDto.marketValue) +
                    response.competitionPlayerStatsDto.getMarketValueCurrency());
        }

        // Seasons are sorted newest first: compare(o2, o1) reverses the order, so seasons starting
        // at 100 and 200 end up as 200, 100. mSeasons is the same list object, so the spinner sees
        // the sorted order too.
        response.seasons.sort(new Comparator<GetCompetitionHeaderResponse.SeasonsBean>() {
            @Override
            public int compare(GetCompetitionHeaderResponse.SeasonsBean o1, GetCompetitionHeaderResponse.SeasonsBean o2) {
                return Integer.compare(o2.startTime, o1.startTime);
            }
        });

        List<String> list = new ArrayList<>();
        for (GetCompetitionHeaderResponse.SeasonsBean season : response.seasons) {
            list.add(season.year);
            // With no requested season, the season with isCurrent == 1 is chosen; otherwise the
            // season whose year matches. currSeasonEntity is not cleared first, so when nothing
            // matches it keeps its earlier value.
            if (seasonsBean == null) {
                if (season.isCurrent == 1) {
                    teamViewModel.currSeasonEntity = season;
                }
            } else {
                if (seasonsBean.year.equals(season.year)) {
                    teamViewModel.currSeasonEntity = season;
                }
            }
        }
        // This runs after sorting, so spinner positions line up with response.seasons, which the
        // selection listener indexes.
        initSpinner(response);

        // Both lists are cleared before they are refilled, so a season change does not add the new
        // season's tabs after the old ones.
        fragmentList.clear();
        tabStrings.clear();

        int index = 0;
        boolean hasOverview = false;
        // The overview tab exists only when the displayed season is the current one.
        if (teamViewModel.currSeasonEntity != null && teamViewModel.currSeasonEntity.isCurrent == 1) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_overview));
            fragmentList.add(new LeagueSurveyFragment());
            hasOverview = true;
        }
        // A null hasTable counts as having a table; only a non-null value other than 1 hides the
        // tab. The player and team stats checks below follow the same rule.
        if (teamViewModel.currSeasonEntity != null && (teamViewModel.currSeasonEntity.hasTable == null || teamViewModel.currSeasonEntity.hasTable == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_standings));
            fragmentList.add(new LeagueStandingFragment());
            // select standings when it follows the overview tab
            if (hasOverview) {
                // Example: for a current season with a table the tabs start Overview, Standings,
                // so index 1 selects Standings. For a past season, Standings is at 0 and index
                // stays 0.
                index = 1;
            }
        }

        // Matches is always added, so the pager always has at least one page, even when no season
        // was chosen.
        tabStrings.add(StringLanguageUtil.getString(R.string.res_matches));
        fragmentList.add(new LeagueMatchesFragment());

        if (teamViewModel.currSeasonEntity != null && (teamViewModel.currSeasonEntity.hasPlayerStats == null || teamViewModel.currSeasonEntity.hasPlayerStats == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_player_statistics));
            fragmentList.add(new LeaguePlayerStatisticsFragment());
        }

        if (teamViewModel.currSeasonEntity != null && (teamViewModel.currSeasonEntity.hasTeamStats == null || teamViewModel.currSeasonEntity.hasTeamStats == 1)) {
            tabStrings.add(StringLanguageUtil.getString(R.string.res_team_stats));
            fragmentList.add(new LeagueTeamStatisticsFragment());
        }

        // A new pager adapter is built on each reply over the fragments just created, and the tab
        // titles come from tabStrings through that adapter.
        tabLayout.setupWithViewPager(viewPager);
        mainPagerAdapter = new MainLeaguePagerAdapter(getSupportFragmentManager(), fragmentList, tabStrings);
        viewPager.setAdapter(mainPagerAdapter);

        tabLayout.selectTab(tabLayout.getTabAt(index));
    }


    private void initSpinner(GetCompetitionHeaderResponse response) {
        // The spinner and its listener are set up only on the first reply. The listener keeps that
        // first reply, so it indexes the seasons of the first reply.
        if (mInitSpinner) {
            return;
        }
        mInitSpinner = true;
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_season_spinner, SpinnerHelper.parseSeason(mSeasons)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Drop-down rows use their own layout, inflated only when convertView is null
                    // and reused after that.
                    convertView = getLayoutInflater().inflate(R.layout.item_season_spinner_drop, parent, false);
                }
                TextView tv = convertView.findViewById(R.id.tv_drop);
                String data = getItem(position);//get the data at position
                tv.setText(data);
                return convertView;
            }
        };
        spinnerSeason.setAdapter(arrayAdapter);

        // Android spinners report the selection made below to this listener. That calls initData
        // with the selected season, which reloads the header; mInitSpinner is already set by then,
        // so the spinner is not built again.
        spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initData(response.seasons.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The displayed season's position in the sorted list becomes the selection. Example: with
        // three seasons where the current one is the second newest, position 1 is selected.
        if (teamViewModel.currSeasonEntity != null) {
            spinnerSeason.setSelection(mSeasons.indexOf(teamViewModel.currSeasonEntity));
        } else {
            spinnerSeason.setSelection(0);
        }
    }

}
