/*
 * Shows the standings table for the match's competition stage, filtered by an all, home or away
 * tab. onLoadData creates the fragment-scoped view model, copies the ball type, binds the views
 * and calls initData. initData wires the full-standings button and the tab list, attaches an empty
 * view and loads tab 0. Each tab tap sends the tab index as the request type, and each response
 * replaces the list adapter with a new MatchStandingAdapter.
 */
package com.pelrorex.app.ui.match;

import android.text.TextUtils;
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
import com.pelrorex.app.bean.request.match.GetMatchStandingRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.match.MatchStandingResponse;
import com.pelrorex.app.ui.league.basketball.LeagueBasketballDetailActivity;
import com.pelrorex.app.ui.league.football.LeagueDetailActivity;
import com.pelrorex.app.ui.match.adapter.MatchStandingAdapter;
import com.pelrorex.app.ui.match.vm.MatchStandingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分榜
 */
public class MatchStandingFragment extends BaseMatchFragment {
    private RecyclerView rvType;
    private RecyclerViewEmptySupport rvList;
    private TextView tvFullStandings;
    MatchStandingViewModel matchStandingViewModel;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_standing;
    }

    @Override
    protected void onLoadData() {
        matchStandingViewModel = new ViewModelProvider(this).get(MatchStandingViewModel.class);
        matchStandingViewModel.ballType = matchViewModel.ballType;
        initView(flContainer);
        initData();
    }

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        tvFullStandings = view.findViewById(R.id.tv_Full_Standings);
    }

    private void initData() {
        tvFullStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The competition id comes from the match header, so the tap does nothing until
                // the header has loaded. Ball types other than "football" and "basketball" also do
                // nothing.
                if (matchViewModel.headerResponse == null) return;
                if (matchViewModel.ballType.equals("football")) {
                    LeagueDetailActivity.startActivity(currActivity, matchViewModel.ballType, matchViewModel.headerResponse.competition.id);
                } else if (matchViewModel.ballType.equals("basketball")) {
                    LeagueBasketballDetailActivity.startActivity(currActivity, matchViewModel.ballType, matchViewModel.headerResponse.competition.id);
                }
            }
        });
        // Tab positions 0, 1 and 2 hold the all, home and away labels, and getMatchStanding sends
        // the position as the request type, so reordering these labels changes what is requested.
        List<String> types = new ArrayList<>();
        types.add(StringLanguageUtil.getString(R.string.res_all));
        types.add(StringLanguageUtil.getString(R.string.res_home));
        types.add(StringLanguageUtil.getString(R.string.res_away));
        ItemPeiLvTypeAdapter itemPeiLvTypeAdapter = new ItemPeiLvTypeAdapter(types);
        itemPeiLvTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selected index is set and the tab list redrawn before the new request
                // starts, so the highlight moves at once.
                itemPeiLvTypeAdapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                getMatchStanding(position);
            }
        });
        rvType.setAdapter(itemPeiLvTypeAdapter);

        // The empty view is added beside the list in the list's parent and registered with rvList
        // as its empty view.
        View emptyView = View.inflate(currActivity, R.layout.view_empty_data, null);
        ((ViewGroup) rvList.getParent()).addView(emptyView);
        rvList.setEmptyView(emptyView);
        getMatchStanding(0);
    }

    private void getMatchStanding(int type) {
        GetMatchStandingRequest request = new GetMatchStandingRequest();
        request.matchId = matchViewModel.matchId;
        request.type = type;
        matchStandingViewModel.getMatchStanding(getRxActivity(),request)
                .subscribe(new CommonObserver<MatchStandingResponse>() {
                    @Override
                    public void onSuccess(MatchStandingResponse result) {
                        // A null result leaves the previous adapter in place.
                        if (result == null) return;
                        List<GetCompetitionStandingResponse.Table> list = new ArrayList<>();
                        // Keeps at most one table: the first whose stageId equals the
                        // competition's curStageId. For example, tables with stage ids a, b and c
                        // and a curStageId of b give just table b. If no header has loaded, the
                        // loop stops at once and the list stays empty.
                        if (result.tables != null&&!result.tables.isEmpty()) {
                            for (GetCompetitionStandingResponse.Table table: result.tables){
                                if (matchViewModel.headerResponse == null)break;
                                if (TextUtils.equals(matchViewModel.headerResponse.competition.curStageId,table.stageId)){
                                    list.add(table);
                                    break;
                                }
                            }
                        }
                        // A fresh adapter is built for each response and given the shared
                        // matchViewModel and the tab type.
                        MatchStandingAdapter matchStandingAdapter = new MatchStandingAdapter(list);
                        matchStandingAdapter.setCompetitionInfo(matchViewModel);
                        matchStandingAdapter.setType(type);

                        rvList.setAdapter(matchStandingAdapter);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);

                        // On failure an empty adapter replaces the old one, so rows from an
                        // earlier tab are not left showing.
                        List<GetCompetitionStandingResponse.Table> list = new ArrayList<>();
                        MatchStandingAdapter matchStandingAdapter = new MatchStandingAdapter(list);
                        matchStandingAdapter.setCompetitionInfo(matchViewModel);
                        matchStandingAdapter.setType(type);
                        rvList.setAdapter(matchStandingAdapter);
                    }
                });
    }


    @Override
    protected void refresh() {

    }
}
