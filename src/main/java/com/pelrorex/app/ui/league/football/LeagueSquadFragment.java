/*
 * Loads a competition's best-lineup groups through LeagueSquadViewModel and shows them in one
 * list. The adapter is built over dataList when the view is created. Each response replaces that
 * list's contents in place, so the existing adapter picks up the change.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionBestLineupResponse;
import com.pelrorex.app.ui.league.football.adapter.LeagueSquadAdapter;
import com.pelrorex.app.ui.league.vm.LeagueSquadViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The best-lineup request carries only the competition id; no season is sent.
 */
@Deprecated
public class LeagueSquadFragment extends BaseFragment {

    private RecyclerView rvList;

    LeagueSquadAdapter squadAdapter;
    List<GetCompetitionBestLineupResponse.Group> dataList = new ArrayList<>();

    LeagueViewModel teamViewModel;
    LeagueSquadViewModel squadViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        squadViewModel = new ViewModelProvider(this).get(LeagueSquadViewModel.class);
        // Copies the ball type from the shared league model before any request is made.
        squadViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the list and its adapter from flContainer here, because handleResponse notifies
        // squadAdapter.
        initView(flContainer);
    }

    @Override
    protected void onLoadData() {
        getCompetitionBestLineup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_squad;
    }

    void getCompetitionBestLineup() {
        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = teamViewModel.id;
        squadViewModel.getCompetitionBestLineup(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionBestLineupResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionBestLineupResponse response) {
                        handleResponse(response.groups);
                    }
                });
    }

    /**
     * dataList is the same list the adapter was built with, so it is cleared and refilled rather
     * than replaced. Assigning a new list would leave the adapter showing the old one.
     */
    void handleResponse(List<GetCompetitionBestLineupResponse.Group> groups) {
        dataList.clear();
        dataList.addAll(groups);
        squadAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        squadAdapter = new LeagueSquadAdapter(dataList);
        rvList.setAdapter(squadAdapter);
    }
}
