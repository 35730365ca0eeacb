/*
 * Shows a basketball player's matches grouped under one header per competition that has a current
 * season. Loading starts at onLoadData, which runs getSelector. For each current season,
 * getSelector appends a header to itemEntityList and calls getMatch, which waits for the team
 * posted to the activity-scoped PlayerViewModel before requesting that competition's matches. Each
 * reply is converted off the UI thread. Back on the UI thread, its rows are inserted right after
 * their header and handleResponse rebuilds the adapter over the shared list.
 */
package com.pelrorex.app.ui.player.basketball;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.AppExecutor;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballMatchRequest;
import com.pelrorex.app.bean.response.player.GetPlayerMatchResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;
import com.pelrorex.app.bean.vo.league.BasketballMatchStatusVo;
import com.pelrorex.app.ui.player.adapter.BasketballPlayerMatchAdapter2;
import com.pelrorex.app.ui.player.vm.PlayerMatchViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

public class BasketballPlayerMatchesFragment extends BaseFragment {

    PlayerViewModel viewModel;
    PlayerMatchViewModel matchViewModel;

    List<CompetitionEntity> dataList = new ArrayList<>();
    List<MultiItemEntity> itemEntityList = new ArrayList<>();

    private RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so this fragment reads the playerId, ballType and
        // teamLiveData that the activity fills in; matchViewModel is scoped to this fragment
        // alone.
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(PlayerMatchViewModel.class);
        // Copied once at creation, so a later change to the activity's ballType does not reach
        // matchViewModel.
        matchViewModel.ballType = viewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_matches;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
    }

    private void initView(View v) {
        rvList = v.findViewById(R.id.rv_list);
        getSelector();
    }

    int requestSuccessCount = 0;

    void getSelector() {
        // The loading indicator is dismissed in handleResponse, which runs either when no header
        // is created or each time a match reply arrives.
        LoadingHelper.showLoading(this);
        GetPlayerBaseRequest request = new GetPlayerBaseRequest(viewModel.playerId);

        matchViewModel.getBasketballSelector(getRxActivity(), request).subscribe(new CommonObserver<GetPlayerSelectorResponse>() {
            @Override
            public void onSuccess(GetPlayerSelectorResponse getPlayerSelectorResponse) {
                if (getPlayerSelectorResponse != null && getPlayerSelectorResponse.seasonList != null) {
                    for (GetPlayerSelectorResponse.SelectorItem item : getPlayerSelectorResponse.seasonList) {
                        if (item != null) {
                            for (SeasonEntity season : item.seasons) {
                                // Only seasons flagged 1 produce a header, one per such season, so
                                // an item with two current seasons yields two headers.
                                if (season.isCurrent == 1) {
                                    BasketballMatchStatusVo vo = new BasketballMatchStatusVo();
                                    // The header is appended now. Its matches are put right after
                                    // it later, when their request returns.
                                    itemEntityList.add(vo);
                                    vo.competitionName = item.competitionName;
                                    // The id comes from the item's first season, not from the
                                    // current season matched above.
                                    vo.competitionId = item.seasons.get(0).competitionId;
                                    vo.competitionLogo = item.competitionLogo;
                                    getMatch(vo);
                                }
                            }
                        }
                    }
                }
                // With no headers no match request runs, so handleResponse is called here to show
                // the empty list and dismiss the loading indicator.
                if (itemEntityList.isEmpty()) {
                    handleResponse();
                }
            }
        });
    }

    void getMatch(final CompetitionEntity entity) {
        // Every call adds its own observer with this fragment as owner. Each team value, including
        // one already posted before observing, therefore starts one request per competition
        // header.
        viewModel.teamLiveData.observe(this, teamEntity -> {
            getMatchInner(entity, teamEntity.id);
        });
    }

    void getMatchInner(final CompetitionEntity competition, String teamId) {
        GetBasketballMatchRequest request = new GetBasketballMatchRequest();
        request.playerId = viewModel.playerId;
        request.teamId = teamId;
        request.competitionId = competition.competitionId;
        matchViewModel.getBasketballMatch(getRxActivity(), request).subscribe(new CommonObserver<GetPlayerMatchResponse>() {
            @Override
            public void onSuccess(GetPlayerMatchResponse getPlayerMatchResponse) {
                // Parsing and JSON conversion run on the core executor; only the list change and
                // the adapter rebuild go back to the UI thread.
                AppExecutor.getCoreExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MatchEntity matchEntity : getPlayerMatchResponse.matchList) {
                            // Each entity is parsed before serialization, so whatever parseMatchVo
                            // sets on it is carried into the JSON below.
                            matchEntity.parseMatchVo();
                        }
                        Gson gson = new Gson();
                        // Copies each MatchEntity into a BasketballMatchContentVo by writing it to
                        // JSON and reading it back, so fields carry over by matching name. This
                        // local list shadows the dataList field.
                        List<BasketballMatchContentVo> dataList = gson.fromJson(gson.toJson(getPlayerMatchResponse.matchList),
                                new TypeToken<ArrayList<BasketballMatchContentVo>>() {
                                }.getType());
                        AppExecutor.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rows go right after their own header whatever order the replies
                                // arrive in. Example: with headers [A, B], B's three rows arriving
                                // first give [A, B, b1, b2, b3]; A's two rows then give [A, a1,
                                // a2, B, b1, b2, b3].
                                itemEntityList.addAll(itemEntityList.indexOf(competition) + 1, dataList);
                                requestSuccessCount++;
                                handleResponse();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Creates a fresh adapter over the shared list on every call. With three competitions, the
     * adapter is replaced up to three times and the loading indicator is dismissed each time.
     */
    void handleResponse() {
        AppExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BasketballPlayerMatchAdapter2 adapter = new BasketballPlayerMatchAdapter2(itemEntityList);
                adapter.ballType = viewModel.ballType;
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The position indexes itemEntityList, the list the adapter was built on;
                        // header rows are ignored and only match rows open the detail screen.
                        MultiItemEntity itemEntity = itemEntityList.get(position);
                        if (itemEntity instanceof BasketballMatchContentVo) {
                            BasketballMatchContentVo vo = (BasketballMatchContentVo) itemEntity;
                            JumpHelper.jump2MatchDetail(getActivity(), viewModel.ballType, vo.matchId);
                        }
                    }
                });
                LoadingHelper.dismissLoading(BasketballPlayerMatchesFragment.this);
            }
        });
    }
}
