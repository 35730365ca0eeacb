/*
 * Shows a competition's best lineup groups in a single list. It is marked deprecated. The adapter
 * is created around dataList when the view is created. onLoadData requests the lineup for the
 * shared competition id and replaces the list contents with the returned groups.
 */
package com.pelrorex.app.ui.league.basketball;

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
import com.pelrorex.app.ui.league.basketball.adapter.LeagueSquadAdapter;
import com.pelrorex.app.ui.league.vm.LeagueSquadViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LeagueSquadFragment extends BaseFragment {
    LeagueViewModel teamViewModel;
    LeagueSquadViewModel squadViewModel;
    private RecyclerView rvList;

    /**
     * Shared with squadAdapter and changed only in place, so the adapter always reads this same
     * instance.
     */
    List<GetCompetitionBestLineupResponse.Group> dataList = new ArrayList<>();
    LeagueSquadAdapter squadAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);

        // The competition id and ball type come from the activity-scoped LeagueViewModel, so the
        // host activity must fill it before this fragment is created.
        squadViewModel = new ViewModelProvider(this).get(LeagueSquadViewModel.class);
        squadViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_squad;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, and handleResponse needs it to exist before a response
        // arrives.
        initView(flContainer);
    }

    @Override
    protected void onLoadData() {
        // Only the competition id is sent; no season or scope is part of this request.
        getCompetitionBestLineup();
    }


    void getCompetitionBestLineup() {
        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = teamViewModel.id;
        squadViewModel.getCompetitionBestLineup(getRxActivity(), request).subscribe(new CommonObserver<GetCompetitionBestLineupResponse>() {
            @Override
            public void onSuccess(GetCompetitionBestLineupResponse response) {
                handleResponse(response.groups);
            }
        });
    }

    void handleResponse(List<GetCompetitionBestLineupResponse.Group> list) {
        // Clearing before adding replaces the previous groups rather than adding to them.
        dataList.clear();
        dataList.addAll(list);
        squadAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);

        squadAdapter = new LeagueSquadAdapter(dataList);
        rvList.setAdapter(squadAdapter);
    }

}
