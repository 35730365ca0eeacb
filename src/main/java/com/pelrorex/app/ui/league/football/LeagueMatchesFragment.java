/*
 * Lists a competition's matches, grouped by stage or by round, for the season that the shared
 * LeagueViewModel holds. A load first fetches the stage selector. It then sends one match request
 * per stage for type 2 competitions, or one request per round of each stage otherwise. Each reply,
 * whether it succeeds or fails, adds one RoundVo row and raises finishedRoundCount. When that
 * count reaches totalRoundCount, the rows are sorted by stage order and round, the adapter is
 * refreshed, and the list scrolls to the current stage or round. loadNumber tags each load so that
 * replies belonging to an older load are ignored.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.response.competition.GetCompetitionSelectorResponse;
import com.pelrorex.app.ui.league.football.adapter.LeagueFootballMatchesAdapter;
import com.pelrorex.app.ui.league.vm.LeagueMatchViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.util.LoadingHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LeagueMatchesFragment extends BaseFragment {
    LeagueViewModel teamViewModel;
    LeagueMatchViewModel matchViewModel;
    List<GetCompetitionSelectorResponse.RoundVo> dataList = new ArrayList<>();
    LeagueFootballMatchesAdapter adapter;
    private RecyclerView rvList;
    int finishedRoundCount = 0;
    int totalRoundCount = 0;
    int preStageSize;
    int currStageIndex;
    GetCompetitionSelectorResponse.Stage currStage;
    List<GetCompetitionSelectorResponse.Stage> mStages;
    boolean isGroup;
    int loadNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LeagueViewModel comes from the activity, so id, ballType and currSeasonEntity are the
        // ones the detail screen set. The match view model belongs to this fragment only.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(LeagueMatchViewModel.class);
        matchViewModel.ballType = teamViewModel.ballType;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(flContainer);
    }

    @Override
    protected void onLoadData() {
        getCompetitionSelector();
    }

    protected void getCompetitionSelector() {
        // A page the pager creates again loads again, so it starts with no rows and no counts, and
        // replies to an earlier load, whose requests are still on their way, are dropped.
        int load = ++loadNumber;
        dataList.clear();
        finishedRoundCount = 0;
        totalRoundCount = 0;
        //获取轮次信息
        GetCompetitionHeaderRequest competitionHeaderRequest = new GetCompetitionHeaderRequest();
        competitionHeaderRequest.competitionId = teamViewModel.id;
        // When no season is chosen, the request carries no seasonId.
        if (teamViewModel.currSeasonEntity != null) {
            competitionHeaderRequest.seasonId = teamViewModel.currSeasonEntity.id;
        }
        matchViewModel.getCompetitionSelector(getRxActivity(), competitionHeaderRequest)
                .subscribe(new CommonObserver<GetCompetitionSelectorResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionSelectorResponse response) {
                        if (load != loadNumber) {
                            return;
                        }
                        // A missing or empty stage list shows the empty view and sends no match
                        // requests.
                        if (response == null || response.stages == null || response.stages.size() <= 0) {
                            if (getView() != null) {
                                getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        mStages = response.stages;
                        // The loading indicator stays on until the last expected reply is counted,
                        // or until a load turns out to have no rounds.
                        LoadingHelper.showLoading(LeagueMatchesFragment.this);
                        if (response.type == 2) { //小组预选赛
                            isGroup = true;
                            // In group mode each stage is a single request, so the number of
                            // stages is the number of replies to wait for.
                            totalRoundCount = response.stages.size();

                            for (int i = 0; i < totalRoundCount; i++) {
                                GetCompetitionSelectorResponse.Stage stageItem = response.stages.get(i);
                                // curStageId must be non-null here, because equals is called on
                                // it.
                                if (response.curStageId.equals(stageItem.id)) {
                                    currStage = stageItem;
                                    currStageIndex = i;
                                }
                                // Group requests set no round number. handleResponse treats
                                // roundNum 0 as a row that stands for a whole stage.
                                GetCompetitionMatchRequest request = new GetCompetitionMatchRequest();
                                request.stageId = stageItem.id;
                                getCompetitionDetailMatch(request, stageItem);
                            }
                        } else {
                            // curRound is used as the offset of the current round inside its
                            // stage.
                            currStageIndex = response.curRound;
                            for (int i = 0; i < response.stages.size(); i++) {
                                GetCompetitionSelectorResponse.Stage stageItem = response.stages.get(i);
                                if (stageItem.id.equals(response.curStageId)) {
                                    currStage = stageItem;
                                    // preStageSize is the number of rounds in the stages before
                                    // the current one. Example: with stages of 38 and 4 rounds,
                                    // the second being current and curRound 2, the scroll goes to
                                    // row 38 + 2 = 40.
                                    preStageSize = totalRoundCount;
                                }
                                // Each stage's rounds are added to the running total, and each
                                // gets one request, numbered from 1.
                                totalRoundCount += stageItem.roundCount;
                                for (int j = 0; j < stageItem.roundCount; j++) {
                                    GetCompetitionMatchRequest request = new GetCompetitionMatchRequest();
                                    request.roundNum = j + 1;
                                    request.stageId = stageItem.id;
                                    getCompetitionDetailMatch(request, stageItem);
                                }
                            }
                            // Stages with no rounds send no requests, so no reply would ever end
                            // the load; it is ended here instead.
                            if (totalRoundCount == 0) {
                                LoadingHelper.dismissLoading(LeagueMatchesFragment.this);
                                checkShowEmpty();
                            }
                        }

                    }
                });
    }

    /**
     * Adds the competition and season to the request and sends it. The loadNumber current at send
     * time is captured so the reply can be checked against it.
     */
    protected void getCompetitionDetailMatch(GetCompetitionMatchRequest request, GetCompetitionSelectorResponse.Stage stageItem) {
        request.competitionId = teamViewModel.id;
        if (teamViewModel.currSeasonEntity != null) {
            request.seasonId = teamViewModel.currSeasonEntity.id;
        }
        int load = loadNumber;
        matchViewModel.getCompetitionDetailMatch(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionResponseMatch>() {
                    @Override
                    public void onSuccess(GetCompetitionResponseMatch response) {
                        // Only replies to the latest load are counted toward completion; one
                        // without a match list counts as an empty round.
                        if (load != loadNumber) {
                            return;
                        }
                        handleResponse(request, stageItem, response == null || response.matches == null ? new ArrayList<>() : response.matches);
                    }

                    @Override
                    public void onFailed(HttpRespException responseThrowable) {
                        super.onFailed(responseThrowable);
                        // A failed round counts as an empty one, so the load still completes.
                        if (load == loadNumber) {
                            handleResponse(request, stageItem, new ArrayList<>());
                        }
                    }
                });
    }

    void handleResponse(GetCompetitionMatchRequest request, GetCompetitionSelectorResponse.Stage item, List<MatchEntity> list) {


        // The count goes up before anything else, so every accepted reply moves the load toward
        // completion.
        finishedRoundCount++;
        GetCompetitionSelectorResponse.RoundVo ui = new GetCompetitionSelectorResponse.RoundVo();
        ui.name = item.name;
        ui.roundNum = request.roundNum;
        ui.groupNum = request.groupNum;
        ui.stage = item;
        // A round number of 0 marks the row as a whole stage, flagged with the current group mode.
        if (request.roundNum == 0) {
            ui.isStage = true;
            ui.isGroup = isGroup;
            ui.stage = item;
        }
        // Rows arrive in reply order, not request order, which is why the list is sorted once all
        // replies are in.
        dataList.add(ui);

        ui.matchList = new ArrayList<>();
        ui.matchList.addAll(list);

        if (isGroup) {
            // Only the last expected reply sorts, refreshes and scrolls; earlier replies only add
            // rows that the adapter is not yet told about.
            if (finishedRoundCount >= totalRoundCount) {
                checkShowEmpty();

                dataList.sort(new Comparator<GetCompetitionSelectorResponse.RoundVo>() {
                    @Override
                    public int compare(GetCompetitionSelectorResponse.RoundVo o1, GetCompetitionSelectorResponse.RoundVo o2) {
                        return o1.stage.order - o2.stage.order;
                    }
                });

                LoadingHelper.dismissLoading(LeagueMatchesFragment.this);
                adapter.notifyDataSetChanged();
                // Position 0 is already at the top, so no scroll is done for it.
                if (currStageIndex != 0) {

                    rvList.scrollToPosition(currStageIndex);

                }
            }

        } else {
            if (finishedRoundCount >= totalRoundCount) {
                checkShowEmpty();

                dataList.sort(new Comparator<GetCompetitionSelectorResponse.RoundVo>() {
                    @Override
                    public int compare(GetCompetitionSelectorResponse.RoundVo o1, GetCompetitionSelectorResponse.RoundVo o2) {
                        // Rows sort by stage order first, then by round number; rounds 2 and 1 of
                        // the same stage end up as 1, 2.
                        int i = o1.stage.order - o2.stage.order;
                        if (i != 0) {
                            return i;
                        }

                        return o1.roundNum - o2.roundNum;
                    }
                });

                LoadingHelper.dismissLoading(LeagueMatchesFragment.this);
                adapter.notifyDataSetChanged();
                rvList.scrollToPosition(preStageSize + currStageIndex);
            }
        }

    }

    /**
     * The empty view is shown when no row has a match. This fragment only ever makes it visible
     * and never hides it again.
     */
    void checkShowEmpty() {
        boolean showEmpty = true;
        if (dataList != null && dataList.size() > 0) {
            for (GetCompetitionSelectorResponse.RoundVo roundVo : dataList) {
                if (roundVo.matchList != null && roundVo.matchList.size() > 0) {
                    showEmpty = false;
                }
            }
        }
        if (showEmpty && getView() != null) {
            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);

        }
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);

        // The adapter is built over dataList itself, so rows change by clearing or filling that
        // list and then calling notifyDataSetChanged.
        adapter = new LeagueFootballMatchesAdapter(dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_matches;
    }
}
