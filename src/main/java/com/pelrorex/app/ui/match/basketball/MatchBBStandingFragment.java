/*
 * Shows the standings table for the match's competition and season in a list with an empty-data
 * view. onCreate prepares LeagueStandingViewModel with the match's ballType. onLoadData binds the
 * views and builds the adapter over dataList before requesting standings, so the callbacks can
 * notify it. A response replaces dataList's contents in place, and a failure empties it; the
 * full-standings text opens a league detail screen chosen by ballType.
 */
package com.pelrorex.app.ui.match.basketball;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.RecyclerViewEmptySupport;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.basketball.adapter.LeagueBasketStandingAdapter;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.league.vm.LeagueStandingViewModel;
import com.pelrorex.app.ui.match.BaseMatchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchBBStandingFragment extends BaseMatchFragment {
    private RecyclerViewEmptySupport rvList;
    private RecyclerView rvType;
    private TextView tvFullStandings;

    LeagueStandingViewModel standingViewModel;
    LeagueBasketStandingAdapter adapter;

    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never reassigned.
     */
    List<GetBasketballCompetitionStandingResponse.Table> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, so matchViewModel must already be set when onCreate runs.
        standingViewModel = new ViewModelProvider(this).get(LeagueStandingViewModel.class);
        standingViewModel.ballType = matchViewModel.ballType;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
        // initView must come first because both request callbacks call
        // adapter.notifyDataSetChanged.
        getStandingsInner(5);
    }


    private void getStandingsInner(int scope) {
        GetBasketballCompetitionCommonRequest request = new GetBasketballCompetitionCommonRequest();
        request.competitionId = matchViewModel.headerResponse.competitionId;
        request.seasonId = matchViewModel.headerResponse.seasonId;
        request.scope = scope;
        standingViewModel.getBasketCompetitionStandings(getRxActivity(), request).subscribe(new CommonObserver<GetBasketballCompetitionStandingResponse>() {
            @Override
            public void onSuccess(GetBasketballCompetitionStandingResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);

                // Clearing on failure lets the empty view show instead of stale rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces every row with response.tables; both the response and its tables must be non-null
     * here.
     */
    void handleResponse(GetBasketballCompetitionStandingResponse response) {
        dataList.clear();
        dataList.addAll(response.tables);
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        tvFullStandings = view.findViewById(R.id.tv_Full_Standings);

        tvFullStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "football" and "basketball" open a screen; any other ballType makes the
                // click do nothing.
                if(matchViewModel.ballType.equals("football")){
                    LeagueDetailActivity.startActivity(currActivity, matchViewModel.ballType, matchViewModel.headerResponse.competition.id);

                }else if(matchViewModel.ballType.equals("basketball")){
                    LeagueBasketballDetailActivity.startActivity(currActivity, matchViewModel.ballType, matchViewModel.headerResponse.competition.id);

                }
            }
        });

        // The type bar has a single entry, and clicking it only moves the highlight without
        // reloading standings.
        List<String> typeList = Arrays.asList(StringLanguageUtil.getString(R.string.res_all));
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(typeList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                typeAdapter.setSelectIndex(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(typeAdapter);

        // The empty view is added to rvList's parent so it sits beside the list, then registered
        // as the list's empty view.
        View inflate = View.inflate(currActivity, R.layout.view_empty_data, null);
        ((ViewGroup) rvList.getParent()).addView(inflate);
        rvList.setEmptyView(inflate);
        // With nested scrolling off, the list scrolls together with its enclosing scroll
        // container.
        rvList.setNestedScrollingEnabled(false);

        adapter = new LeagueBasketStandingAdapter(dataList);
        adapter.ballType = matchViewModel.ballType;
        // The adapter gets the competition's logo and type from the match header.
        adapter.setCompetitionInfo(matchViewModel.headerResponse.competition.logo, matchViewModel.headerResponse.competition.type);
        rvList.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_bb_standing;
    }

    @Override
    protected void refresh() {

    }

}
