/*
 * Fetches a player's matches, groups them by competition and shows each competition as a header
 * row followed by its matches sorted by time. The network result is handed to a background
 * executor, where handleResponse builds competitionList and dataList. Control then returns to the
 * UI thread, where handleResponseInner attaches the adapter. matchList, competitionList and
 * dataList are fields shared by those steps, and grouping must finish before the UI step reads
 * dataList.
 */
package com.pelrorex.app.ui.player.football;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.AppExecutor;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.player.GetPlayerMatchRequest;
import com.pelrorex.app.bean.response.player.GetPlayerMatchResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.ui.player.adapter.PlayerFootballMatchesAdapterV2;
import com.pelrorex.app.ui.player.vm.PlayerMatchViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;
import com.pelrorex.app.util.MatchHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerMatchesFragment extends BaseFragment {
    private RecyclerView rvList;

    /**
     * Distinct competitions in first-seen order; each one's matchList collects its matches.
     */
    List<SimpleCompetitionEntity> competitionList = new ArrayList<>();
    /**
     * Flat rows for the adapter: a league header followed by that league's match rows.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();

    int requestSuccessCount = 0;

    PlayerMatchViewModel matchViewModel;
    PlayerViewModel viewModel;

    PlayerFootballMatchesAdapterV2 adapterV2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        matchViewModel = new ViewModelProvider(getActivity()).get(PlayerMatchViewModel.class);
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
    }

    // 初始化控件
    private void initView(View view) {
        // 获取控件
        rvList = view.findViewById(R.id.rv_list);
        getMatch();
    }

    void getMatch() {
        GetPlayerMatchRequest request = new GetPlayerMatchRequest();
        request.playerId = viewModel.playerId;
        matchViewModel.getMatch(getRxActivity(), request).subscribe(new CommonObserver<GetPlayerMatchResponse>() {
            @Override
            public void onSuccess(GetPlayerMatchResponse response) {
                // Grouping and sorting run off the main thread; the adapter is only set after
                // handleResponse posts back to the UI thread.
                AppExecutor.getCoreExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // May be null, in which case grouping is skipped and handleResponseInner
                        // shows the empty view.
                        matchList = response.matchList;
                        handleResponse();
                    }
                });
            }
        });
    }

    List<MatchEntity> matchList = new ArrayList<>();

    void handleResponse() {
        competitionList.clear();
        // 按照联赛分组
        if (matchList != null) {
            // Matches are grouped by competition id, so match objects whose competition objects
            // differ but share an id land in one group. The first-seen competition object becomes
            // the group, and its matchList is reset to hold just that match. For example, ids A,
            // B, A give two groups: A with two matches and B with one.
            for (MatchEntity matchEntity : matchList) {
                boolean contains = false;
                for (SimpleCompetitionEntity competitionId : competitionList) {
                    if (competitionId.id.equals(matchEntity.competition.id)) {
                        contains = true;
                    }
                }
                if (!contains) {
                    competitionList.add(matchEntity.competition);
                    matchEntity.competition.matchList = new ArrayList<>();
                    matchEntity.competition.matchList.add(matchEntity);
                } else {
                    for (SimpleCompetitionEntity competitionId : competitionList) {
                        if (competitionId.id.equals(matchEntity.competition.id)) {
                            competitionId.matchList.add(matchEntity);
                        }
                    }
                }
            }
        }

        // 排序
        for (SimpleCompetitionEntity e : competitionList) {
            MatchHelper.sortMatchByTime(e.matchList);
            // The header is added before the competition's match rows, so the list reads league,
            // matches, league, matches.
            dataList.add(MatchLeagueVo.createFromParentSimple(e));
            for (MatchEntity matchEntity : e.matchList) {
                dataList.add(MatchContentVo.createFromParent(matchEntity));
            }
        }

        // 回到主线程更新列表
        AppExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResponseInner();
            }
        });

    }

    void handleResponseInner() {
        rvList.setAdapter(new PlayerFootballMatchesAdapterV2(dataList));
        // The adapter is set even when there are no matches; an empty or null matchList also shows
        // the empty view.
        if (matchList == null || matchList.size() == 0) {
            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        }
    }

    void getSelector() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_matches;
    }

}
