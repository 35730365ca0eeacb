/*
 * Shows a basketball competition's header and one tab per section for a single season, and lets
 * the user switch seasons and follow the competition. onCreate copies id and ballType from the
 * Intent into the activity-scoped LeagueViewModel that the child fragments share, then initData
 * requests the header. handleResponse fills the header views and picks the season: the one flagged
 * current on first load, or the one with the chosen year later on. It then rebuilds the tab and
 * fragment lists and fetches the season scope, which it posts to basketScopeLiveData for the
 * fragments to observe. Each spinner selection calls initData again with that season.
 */
package com.pelrorex.app.ui.league.basketball;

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
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.FollowView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainLeaguePagerAdapter;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.util.NumberUtil;
import com.pelrorex.app.util.SpinnerHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LeagueBasketballDetailActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvTitle;
    private SwipeRefreshLayout srfl;
    private ImageView ivTeamFlag;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvLeague;
    private AppCompatSpinner spinnerSeason;
    private ImageView ivCountryLogo;
    private TextView tvLeagueDesc;
    FollowView followView;
    List<String> tabStrings = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    MainLeaguePagerAdapter mainPagerAdapter;

    LeagueViewModel teamViewModel;

    /**
     * onCreate reads the two extras back under these same keys.
     */
    public static void startActivity(Activity context, String ballType, String id) {
        Intent intent = new Intent(context, LeagueBasketballDetailActivity.class);
        intent.putExtra("ballType", ballType);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this activity, so fragments that ask for it through
        // getActivity() see the same id, ballType, response and currSeasonEntity.
        teamViewModel = new ViewModelProvider(this).get(LeagueViewModel.class);
        String id = getIntent().getStringExtra("id");
        String ballType = getIntent().getStringExtra("ballType");
        // These are set before initView because initView reads them to show the follow state.
        teamViewModel.id = id ;
        teamViewModel.ballType = ballType ;

        setContentView(R.layout.activity_league_detail);

        initView();
        setListener();
        // Null means no season has been chosen yet. The request then carries an empty seasonId,
        // and handleResponse picks the season flagged current.
        initData(null);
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

        //禁用下拉刷新
        srfl.setEnabled(false);

        followView = findViewById(R.id.follow_view);
        // The follow state comes from LocalFavoriteManager's league list, and the listener below
        // writes to that same list. FavoriteManager's match map is not used here.
        if(LocalFavoriteManager.getFavoriteLeagueList(teamViewModel.ballType).contains(teamViewModel.id)){
            followView.setFollow(true);
        }else{
            followView.setFollow(false);
        }
        followView.setListener(new FollowView.Listener() {
            @Override
            public void onClick(boolean isFollow) {
                // true adds this league to the local favorites and false removes it.
                if(isFollow) {
                    LocalFavoriteManager.favoriteLeague(teamViewModel.ballType, teamViewModel.id);
                }else{
                    LocalFavoriteManager.cancelFavoriteLeague(teamViewModel.ballType, teamViewModel.id);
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

    void initData(GetCompetitionHeaderResponse.SeasonsBean season) {
        GetCompetitionHeaderRequest req = new GetCompetitionHeaderRequest();
        req.competitionId = teamViewModel.id;

        req.seasonId = season==null?"":season.id ;
        teamViewModel.getCompetitionHeader(this, req).subscribe(new CommonObserver<GetCompetitionHeaderResponse>() {
            @Override
            public void onSuccess(GetCompetitionHeaderResponse response) {
                // The response is stored on the shared ViewModel so the tab fragments can read it.
                teamViewModel.response = response ;

                handleResponse(season,response);
            }
        });
    }

    List<GetCompetitionHeaderResponse.SeasonsBean> mSeasons ;

    void handleResponse(GetCompetitionHeaderResponse.SeasonsBean season,GetCompetitionHeaderResponse response) {
        // This is the same list object as response.seasons, so the sort below also reorders
        // mSeasons, which initSpinner uses for labels and the selection index.
        mSeasons = response.seasons ;

        tvTitle.setText(response.competition.shortName);
        tvLeague.setText(response.competition.name);
        Glide.with(this).load(response.competition.logo).into(ivTeamFlag);

        // A non-empty country id shows the country's round logo and name. Otherwise the category's
        // logo and name are shown if there is a category. If there is neither, both views keep
        // what they showed before.
        if (!TextUtils.isEmpty(response.competition.country.id)) {
            CommonImageLoader.loadCircle(response.competition.country.logo, ivCountryLogo);
            tvLeagueDesc.setText(response.competition.country.name);
        } else {
            if (response.competition.categoryDto != null) {
                CommonImageLoader.load(currActivity, response.competition.categoryDto.logo, ivCountryLogo);
                tvLeagueDesc.setText(response.competition.categoryDto.name);
            }
        }

        if(response.competitionPlayerStatsDto != null && response.competitionPlayerStatsDto.marketValue != null) {
            // The value is appended after the country or category name as "/" followed by the
            // formatted market value and then the currency.
            tvLeagueDesc.append("/" + NumberUtil.getShowMarketValue(response.competitionPlayerStatsDto.marketValue) + response.competitionPlayerStatsDto.marketValueCurrency);
        }

        // Sorts newest first by startTime. For example, start times 100, 300 and 200 end up
        // ordered 300, 200, 100. The spinner positions map back to seasons in this order.
        response.seasons.sort(new Comparator<GetCompetitionHeaderResponse.SeasonsBean>() {
            @Override
            public int compare(GetCompetitionHeaderResponse.SeasonsBean o1, GetCompetitionHeaderResponse.SeasonsBean o2) {
                return Integer.compare(o2.startTime,o1.startTime);
            }
        });

        List<String> years = new ArrayList<>();
        for(GetCompetitionHeaderResponse.SeasonsBean seasonTmp : response.seasons){
            years.add(seasonTmp.year);

            // On first load the season flagged isCurrent == 1 wins, and if several are flagged the
            // last one wins. On later loads the year must match. If nothing matches,
            // currSeasonEntity keeps its earlier value, since it lives on the ViewModel.
            if (season == null) {
                if (seasonTmp.isCurrent == 1) {
                    teamViewModel.currSeasonEntity = seasonTmp;
                }
            }else{
                if( season.year.equals(seasonTmp.year) ){
                    teamViewModel.currSeasonEntity = seasonTmp;
                }
            }
        }

        // This is called before the null check below, so the spinner is filled even when no season
        // is selected. Only the first call does any work.
        initSpinner(response);

        // The lists are cleared in place. These same list objects were passed to the adapter when
        // it was created and are refreshed later through notifyDataSetChanged.
        fragmentList.clear();
        tabStrings.clear();
        // With no season there are no tabs and no scope request.
        if(null ==  teamViewModel.currSeasonEntity) return;

        // the standings tab is selected by default only when both overview and standings are shown
        int defaultTab = 0 ;
        // Records whether the overview tab was added, so that defaultTab can point at standings as
        // index 1.
        boolean getOverview = false ;
        if ( teamViewModel.currSeasonEntity.isCurrent == 1) {
            getOverview = true ;
            tabStrings.add(StringLanguageUtil.getString(R.string.res_overview));
            fragmentList.add(new LeagueBasketballOverviewFragment());
        }

        // A null flag is treated as present, so only an explicit value other than 1 hides the tab.
        // The player and team statistics tabs below follow the same rule.
        if ( teamViewModel.currSeasonEntity != null &&
                (teamViewModel.currSeasonEntity.hasTable == null || teamViewModel.currSeasonEntity.hasTable == 1)) {
                tabStrings.add(StringLanguageUtil.getString(R.string.res_standings));
                fragmentList.add(new LeagueBasketballStandingFragment());
                if( getOverview ){
                    defaultTab ++ ;
                }
        }

        // The matches tab is always shown. For example, a current season with hasTable 1,
        // hasPlayerStats 0 and hasTeamStats null gives Overview, Standings, Matches and Team
        // stats, with defaultTab 1. A past season with hasTable 0 starts at Matches, with
        // defaultTab 0.
        tabStrings.add(StringLanguageUtil.getString(R.string.res_matches));
        fragmentList.add(new LeagueBasketballMatchesFragment());

        if( teamViewModel.currSeasonEntity != null &&
                (teamViewModel.currSeasonEntity.hasPlayerStats == null || teamViewModel.currSeasonEntity.hasPlayerStats == 1)) {
                tabStrings.add(StringLanguageUtil.getString(R.string.res_player_statistics));
                fragmentList.add(new LeagueBasketballPlayerStatisticsFragment());
        }

        if ( teamViewModel.currSeasonEntity != null &&
                (teamViewModel.currSeasonEntity.hasTeamStats == null || teamViewModel.currSeasonEntity.hasTeamStats == 1)) {
                tabStrings.add(StringLanguageUtil.getString(R.string.res_team_stats));
                fragmentList.add(new LeagueBasketballTeamStatisticsFragment());
        }

        this.tabLayout.setupWithViewPager(viewPager);
        // The adapter is created on the first load only. Later seasons reuse it and just notify it
        // of the rebuilt lists.
        if (null == mainPagerAdapter) {
            mainPagerAdapter = new MainLeaguePagerAdapter(getSupportFragmentManager(), fragmentList, tabStrings);
            viewPager.setAdapter(mainPagerAdapter);
        } else {
            mainPagerAdapter.notifyDataSetChanged();
        }

        this.tabLayout.selectTab(this.tabLayout.getTabAt(defaultTab));

        if (null != teamViewModel.currSeasonEntity ) {
            GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
            request.competitionId = teamViewModel.id;
            request.seasonId = teamViewModel.currSeasonEntity.id;
            // Posting the scope to basketScopeLiveData is what starts the matches fragment loading
            // for this season. postValue can be called from any thread.
            teamViewModel.getBasketSeasonScope(this, request)
                    .subscribe(new CommonObserver<GetBasketCompetitionScopeResponse>() {
                        @Override
                        public void onSuccess(GetBasketCompetitionScopeResponse response) {
                            //触发liveDate
                            teamViewModel.basketScopeLiveData.postValue(response);
                        }
                    });
        }
    }

    /**
     * This guard makes the adapter and listener get set only on the first header response. Later
     * season changes do not rebuild the season list.
     */
    boolean mInitSpinner ;
    private void initSpinner(GetCompetitionHeaderResponse response) {
        if( mInitSpinner ) {
            return ;
        }
        mInitSpinner = true ;

        // The drop-down rows use their own layout and reuse convertView when one is given. The
        // closed spinner uses item_season_spinner.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_season_spinner, SpinnerHelper.parseSeason(mSeasons)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view;
                if ( convertView == null) {
                    view = getLayoutInflater().inflate(R.layout.item_season_spinner_drop, parent, false);
                } else {
                    view = convertView;
                }
                TextView tvSeason = view.findViewById(R.id.tv_drop);
                tvSeason.setText(getItem(position));
                return view;
            }
        };
        spinnerSeason.setAdapter(arrayAdapter);

        spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including the one set just below, reloads the header for that
                // season through response.seasons of the first response.
                initData(response.seasons.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (null != teamViewModel.currSeasonEntity ) {
            // On the first call currSeasonEntity was taken from this same list, so indexOf finds
            // it.
            int index = mSeasons.indexOf(teamViewModel.currSeasonEntity);
            spinnerSeason.setSelection(index);
        }else{
            spinnerSeason.setSelection(0);
        }
    }

}
