/*
 * Lists a team's honours, newest first. onLoadData reads teamId and ballType from the
 * activity-scoped TeamViewModel, binds the list and requests the team's ranks. On success, each
 * honour's seasons are sorted newest first, then the honours are ordered by their newest season
 * and handed to the adapter.
 */
package com.pelrorex.app.ui.team.football;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamRankResponse;
import com.pelrorex.app.ui.team.adapter.TeamChampionshipsAdapter;
import com.pelrorex.app.ui.team.vm.TeamChampionshipsViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;

import java.util.List;

public class TeamChampionshipsFragment extends BaseFragment {

    TeamViewModel teamViewModel;
    private TeamChampionshipsViewModel championshipsViewModel;
    private RecyclerView rvList;

    @Override
    protected void onLoadData() {
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        championshipsViewModel = new ViewModelProvider(this).get(TeamChampionshipsViewModel.class);

        // The championships model takes ballType from the shared model before the request is made.
        championshipsViewModel.ballType = teamViewModel.ballType;
        initView(flContainer);
        getTeamRank();
    }

    private void initView(View v) {
        rvList = v.findViewById(R.id.rv_list);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_championships;
    }

    private void getTeamRank() {
        GetTeamBaseRequest request = new GetTeamBaseRequest(teamViewModel.teamId);
        championshipsViewModel.getTeamRank(getRxActivity(), request).subscribe(new CommonObserver<GetTeamRankResponse>() {
            @Override
            public void onSuccess(GetTeamRankResponse response) {
                List<GetTeamRankResponse.Honor> data = response.honorList;
                // Only a null list shows the empty view. An empty, non-null list gets an empty
                // adapter and no empty view.
                if (data == null) {
                    getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    return;
                }
                for (GetTeamRankResponse.Honor honor : data) {
                    // Seasons are sorted in descending order by the integer before the first
                    // hyphen. For example, ["2018-2019","2021-2022","2020"] becomes
                    // ["2021-2022","2020","2018-2019"]. A non-numeric prefix throws
                    // NumberFormatException.
                    honor.seasons.sort((o1, o2) -> Integer.compare(Integer.parseInt(o2.split("-")[0]), Integer.parseInt(o1.split("-")[0])));
                }
                // This has to run after the inner sort, because seasons.get(0) is then each
                // honour's latest season. An honour with no seasons throws here.
                data.sort((o1, o2) -> Integer.compare(Integer.parseInt(o2.seasons.get(0).split("-")[0]), Integer.parseInt(o1.seasons.get(0).split("-")[0])));

                TeamChampionshipsAdapter adapter = new TeamChampionshipsAdapter(data);
                rvList.setAdapter(adapter);
            }
        });
    }

}
