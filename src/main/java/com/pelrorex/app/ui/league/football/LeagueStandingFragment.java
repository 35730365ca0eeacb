/*
 * Shows the current season's league table under four tabs: all, top scorers, home and away. The
 * table tabs call getStandings with type 0, 1 or 2 and render LeagueStandingAdapter, while top
 * scorers uses its own request and LeagueStandingTopScoresAdapter. Both paths share requestSeq, so
 * only the reply to the latest tab click updates rvList. Both paths need the current season from
 * the activity-scoped LeagueViewModel.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.ToastUtils;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.request.competition.GetCompetitionStandingRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionTopScorersRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTopScorersResponse;
import com.pelrorex.app.ui.league.football.adapter.LeagueStandingAdapter;
import com.pelrorex.app.ui.league.football.adapter.LeagueStandingTopScoresAdapter;
import com.pelrorex.app.ui.league.vm.LeagueStandingViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 联赛排名
 */
public class LeagueStandingFragment extends BaseFragment {

    private RecyclerView rvType;
    private RecyclerView rvList;

    LeagueViewModel teamViewModel;
    LeagueStandingViewModel standingViewModel;

    /**
     * Bumped by every request that is actually sent. Each callback captures its own number and
     * returns early once a newer request has started. Example: click Home (seq 2), then Away (seq
     * 3). If Home's reply lands last, 2 != 3 and it is dropped.
     */
    private int requestSeq;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        standingViewModel = new ViewModelProvider(this).get(LeagueStandingViewModel.class);
        // Copies the shared ball type into the standings model before any request.
        standingViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
        // The first load is the all table, matching tab 0.
        getStandings(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_standing;
    }

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);

        List<String> typeList = Arrays.asList(StringLanguageUtil.getString(R.string.res_all),
                StringLanguageUtil.getString(R.string.res_top_scores),
                StringLanguageUtil.getString(R.string.res_home),
                StringLanguageUtil.getString(R.string.res_away));
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(typeList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                typeAdapter.setSelectIndex(i);
                typeAdapter.notifyDataSetChanged();
                // Tab position maps to the request: 0 is all (type 0), 1 is top scorers, 2 is home
                // (type 1), 3 is away (type 2).
                if (i == 0) {
                    getStandings(0);
                } else if (i == 1) {
                    getCompetitionTopScorers();
                } else if (i == 2) {
                    getStandings(1);
                } else if (i == 3) {
                    getStandings(2);
                }
            }
        });
        rvType.setAdapter(typeAdapter);
        // Stops the list from dispatching nested scrolls to its parent.
        rvList.setNestedScrollingEnabled(false);
    }

    private void getStandings(int type) {
        // Without a season nothing is sent and requestSeq is not bumped, so a reply already in
        // flight for the previous tab can still land.
        if (teamViewModel.currSeasonEntity == null) {
            ToastUtils.show("currSeason is null");
            return;
        }
        GetCompetitionStandingRequest request = new GetCompetitionStandingRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;
        request.type = type;
        final int seq = ++requestSeq;
        standingViewModel.getCompetitionStandings(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionStandingResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionStandingResponse response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // An empty table set clears the list and reveals emptyView. getView() is
                        // checked because the view may be gone when the response arrives.
                        if (response == null || response.tables == null || response.tables.isEmpty()) {
                            rvList.setAdapter(new LeagueStandingAdapter(new ArrayList<>(), teamViewModel.ballType));
                            if (getView() == null) {
                                return;
                            }
                            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                            return;
                        }
                        if (getView() != null) {
                            getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                        }
                        handleResponse(type, response);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed request shows an empty table and emptyView, after
                        // super.onFailed has handled the error.
                        List<GetCompetitionStandingResponse.Table> tables = new ArrayList<>();
                        LeagueStandingAdapter leagueStandingAdapter = new LeagueStandingAdapter(tables, teamViewModel.ballType);
                        rvList.setAdapter(leagueStandingAdapter);

                        if (getView() == null) {
                            return;
                        }
                        getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * type tells the adapter which table variant it renders. teamViewModel.response and its
     * competition must be non-null here for the logo and competition type.
     */
    void handleResponse(int type, GetCompetitionStandingResponse response) {
        LeagueStandingAdapter leagueStandingAdapter = new LeagueStandingAdapter(response.tables, teamViewModel.ballType);
        leagueStandingAdapter.type = type;
        leagueStandingAdapter.setCompetitionInfo(teamViewModel.response.competition.logo, teamViewModel.response.competition.type);
        rvList.setAdapter(leagueStandingAdapter);
    }

    private void getCompetitionTopScorers() {
        if (teamViewModel.currSeasonEntity == null) {
            ToastUtils.show("currSeason is null");
            return;
        }
        GetCompetitionTopScorersRequest request = new GetCompetitionTopScorersRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;
        final int seq = ++requestSeq;
        standingViewModel.getCompetitionTopScorers(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionTopScorersResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionTopScorersResponse response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A successful reply hides emptyView whatever the scorer list holds.
                        if (getView() != null) {
                            getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                        }
                        // The adapter takes a list of lists, so the whole scorer list is wrapped
                        // as its single entry.
                        List<List<GetCompetitionTopScorersResponse.Scorer>> topScorers = new ArrayList<>();
                        topScorers.add(response.topScorers);
                        LeagueStandingTopScoresAdapter leagueStandingAdapter = new LeagueStandingTopScoresAdapter(topScorers, teamViewModel.ballType);
                        rvList.setAdapter(leagueStandingAdapter);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // On failure the adapter gets no entries, and emptyView is left as it was.
                        List<List<GetCompetitionTopScorersResponse.Scorer>> topScorers = new ArrayList<>();
                        LeagueStandingTopScoresAdapter leagueStandingAdapter = new LeagueStandingTopScoresAdapter(topScorers, teamViewModel.ballType);
                        rvList.setAdapter(leagueStandingAdapter);
                    }

                });
    }

}
