/*
 * Lists a basketball team's matches for its current season and scrolls to the first match not yet
 * played. onCreate gets the activity-scoped TeamViewModel and a fragment-scoped
 * TeamMatchViewModel, and copies the ball type into the latter. onViewCreated builds an adapter
 * around dataList. onLoadData observes the current-season LiveData, and each season value triggers
 * a match request. handleResponse refills dataList in place and refreshes the same adapter.
 */
package com.pelrorex.app.ui.team.basketball;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamMatchRequest;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.ui.team.adapter.TeamMatchesAdapter;
import com.pelrorex.app.ui.team.vm.TeamMatchViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamBasketballMatchesFragment extends BaseFragment {
    private RecyclerView rvList;

    List<MatchEntity> dataList = new ArrayList<>();
    TeamMatchesAdapter adapter;

    TeamViewModel teamViewModel;
    TeamMatchViewModel matchViewModel;

    int targetIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_matches;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ball type must be copied here, before initView, because the adapter created there
        // reads it from teamViewModel.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(TeamMatchViewModel.class);
        matchViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached here, before any data loads. handleResponse only refills
        // dataList and notifies the adapter.
        initView(flContainer);
    }

    @Override
    protected void onLoadData() {
        getTeamMatch();
    }

    protected void getTeamMatch() {
        DateTimeHelper.getDateYmString(System.currentTimeMillis());
        // LiveData hands a new observer its current value, so if the header has already loaded,
        // the request starts at once. Every later season value starts a fresh request, and its
        // result replaces the list.
        teamViewModel.currSeasonLiveData.observe(this, new Observer<SeasonEntity>() {
            @Override
            public void onChanged(SeasonEntity entity) {
                // a team without a current season has no matches to load
                if (entity == null) {
                    return;
                }
                // The request carries the team id together with the season's id and competition
                // id, all taken from the posted SeasonEntity.
                matchViewModel.getBasketballTeamMatch(getRxActivity(), new GetBasketballTeamMatchRequest(teamViewModel.teamId, entity.id, entity.competitionId)).subscribe(new CommonObserver<GetTeamMatchResponse>() {
                    @Override
                    public void onSuccess(GetTeamMatchResponse getTeamMatchResponse) {
                        handleResponse(getTeamMatchResponse.matchList);
                    }
                });
            }
        });
    }

    /**
     * The list is sorted by MatchHelper first, so the index found below refers to that order.
     * targetIndex is reset before the search, so an earlier response cannot leave a stale index.
     */
    void handleResponse(List<MatchEntity> list) {
        MatchHelper.sortMatchByTime(list);
        dataList.clear();
        targetIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            MatchEntity item = list.get(i);
            // targetIndex is recomputed for each response. If every match is in the past,
            // it stays -1.
            if (targetIndex != -1) {
                break;
            }
            // matchTime is in seconds and is scaled to milliseconds to compare with the clock. The
            // 1000L keeps the product a long: a matchTime of 5 becomes 5000 ms. The first match at
            // or after now becomes the scroll target.
            if (item.matchTime * 1000L >= System.currentTimeMillis()) {
                targetIndex = i;
                break;
            }
        }

        // dataList is the instance the adapter was built with, so it is refilled in place instead
        // of being reassigned.
        dataList.addAll(list);

        adapter.notifyDataSetChanged();
        rvList.scrollToPosition(targetIndex);
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);

        adapter = new TeamMatchesAdapter(dataList);
        adapter.ballType = teamViewModel.ballType;
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks read from dataList, which holds the sorted matches the adapter shows, so
                // the position selects the displayed match.
                JumpHelper.jump2MatchDetail(getActivity(), teamViewModel.ballType, dataList.get(position).matchId);
            }
        });
    }
}
