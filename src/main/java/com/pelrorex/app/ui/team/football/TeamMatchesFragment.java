/*
 * Lists a team's matches grouped by competition. onCreate gets the shared TeamViewModel and a
 * fragment-scoped match model and copies ballType. onViewCreated binds the list and an adapter
 * that wraps dataList, and onLoadData requests the matches. handleResponse groups matches by
 * competition id, sorts each group by time and flattens the groups into dataList as a header row
 * followed by match rows. Taps open league or match details depending on the row's type.
 */
package com.pelrorex.app.ui.team.football;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.team.GetTeamMatchRequest;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.ui.team.adapter.TeamFootballMatchesAdapter;
import com.pelrorex.app.ui.team.vm.TeamMatchViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchesFragment extends BaseFragment {
    TeamViewModel teamViewModel;
    TeamMatchViewModel matchViewModel;
    private RecyclerView rvList;
    TeamFootballMatchesAdapter adapter;
    /**
     * competitionList holds the groups. dataList is the flat row list the adapter was built on, so
     * it only changes on screen after notifyDataSetChanged.
     */
    List<SimpleCompetitionEntity> competitionList = new ArrayList<>();
    List<MultiItemEntity> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(TeamMatchViewModel.class);
        matchViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(flContainer);
    }

    @Override
    protected void onLoadData() {
        getTeamMatch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_matches;
    }


    protected void getTeamMatch() {
        // The request sends the team id, the current year-month from DateTimeHelper and the fixed
        // type "2".
        long time = System.currentTimeMillis();
        String dateYm = DateTimeHelper.getDateYmString(time);
        String type = "2";
        GetTeamMatchRequest request = new GetTeamMatchRequest(teamViewModel.teamId, dateYm, type);
        matchViewModel.getTeamMatch(getRxActivity(), request).subscribe(new CommonObserver<GetTeamMatchResponse>() {
            @Override
            public void onSuccess(GetTeamMatchResponse response) {
                handleResponse(response.matchList);
            }
        });

    }

    void handleResponse(List<MatchEntity> data) {
        competitionList.clear();

        // A null match list is treated as empty.
        for (MatchEntity i : data == null ? new ArrayList<MatchEntity>() : data) {
            boolean contains = false;
            // A linear search by competition id checks whether this match's competition already
            // has a group.
            for (SimpleCompetitionEntity j : competitionList) {
                if (j.id.equals(i.competition.id)) {
                    contains = true;
                }
            }
            if (!contains) {
                //第一个加入这个赛事
                competitionList.add(i.competition);
                i.competition.matchList = new ArrayList<>();
                i.competition.matchList.add(i);
            } else {
                for (SimpleCompetitionEntity j : competitionList) {
                    if (j.id.equals(i.competition.id)) {
                        j.matchList.add(i);
                    }
                }
            }
        }

        for (SimpleCompetitionEntity i : competitionList) {
            // Matches are sorted within each group, while the groups keep their order of first
            // appearance.
            MatchHelper.sortMatchByTime(i.matchList);
            // Each group adds a league header row followed by one content row per match.
            dataList.add(MatchLeagueVo.createFromParentSimple(i));
            for (MatchEntity j : i.matchList) {
                dataList.add(MatchContentVo.createFromParent(j));
            }
        }

        adapter.notifyDataSetChanged();

        // The empty view is shown after the adapter is refreshed whenever the response had no
        // matches.
        if (data == null || data.size() == 0) {
            //展示empty
            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        }
    }


    private void initView(View img) {
        rvList = img.findViewById(R.id.rv_list);
        adapter = new TeamFootballMatchesAdapter(dataList);
        // The adapter gets ballType before it is attached.
        adapter.ballType=teamViewModel.ballType;
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // Taps at positions past the end of dataList are ignored.
                if (position >= dataList.size())
                    return;
                MultiItemEntity i = dataList.get(position);
                // A SimpleCompetitionEntity row opens league detail by its id, and a MatchEntity
                // row opens match detail by its matchId. Rows of any other type do nothing.
                if (i instanceof SimpleCompetitionEntity) {
                    SimpleCompetitionEntity item = (SimpleCompetitionEntity) i;
                    JumpHelper.jump2LeagueDetail(getActivity(), teamViewModel.ballType, item.id);
                } else if (i instanceof MatchEntity) {
                    MatchEntity item = (MatchEntity) i;
                    JumpHelper.jump2MatchDetail(getActivity(), teamViewModel.ballType, item.matchId);
                }
            }
        });
    }

}
