/*
 * Lists the trophies a basketball team has won, with the most recent first. onLoadData takes the
 * activity-scoped TeamViewModel for the team id and ball type. It copies the ball type into this
 * fragment's own TeamChampionshipsViewModel and then requests the team rank. On success the
 * response's honor list is sorted twice and shown through TeamChampionshipsAdapter.
 */
package com.pelrorex.app.ui.team.basketball;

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

import java.util.Comparator;
import java.util.List;

public class TeamBasketballChampionshipsFragment extends BaseFragment {
    private RecyclerView rvList;

    TeamViewModel teamViewModel;
    private TeamChampionshipsViewModel championshipsViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_championships;
    }

    @Override
    protected void onLoadData() {
        // The activity's provider returns the TeamViewModel whose teamId and ballType the detail
        // activity filled in. A provider on this fragment gives a championships model private to
        // this tab.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        championshipsViewModel = new ViewModelProvider(this).get(TeamChampionshipsViewModel.class);
        // The ball type must be copied before getTeamRank, so the championships model has it when
        // it builds the request.
        championshipsViewModel.ballType = teamViewModel.ballType;
        initView(flContainer);
        getTeamRank();
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
    }

    private void getTeamRank() {
        championshipsViewModel.getTeamRank(getRxActivity(), new GetTeamBaseRequest(teamViewModel.teamId)).subscribe(new CommonObserver<GetTeamRankResponse>() {
            @Override
            public void onSuccess(GetTeamRankResponse getTeamRankResponse) {
                List<GetTeamRankResponse.Honor> honorList = getTeamRankResponse.honorList;

                // 将 honorList 排序
                for (GetTeamRankResponse.Honor item : honorList) {
                    // Each season string is sorted by the number before its first "-", largest
                    // first. "2019-2020" splits to "2019", which parses to 2019, so "2021-2022" is
                    // placed before it.
                    item.seasons.sort(new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return Integer.compare(Integer.parseInt(o2.split("-")[0]), Integer.parseInt(o1.split("-")[0]));
                        }
                    });
                }
                // This sort runs after the per-honor sorts, so seasons.get(0) is each honor's
                // latest season. Honors are ordered by that start year, newest first. It relies on
                // every honor having at least one season.
                honorList.sort(new Comparator<GetTeamRankResponse.Honor>() {
                    @Override
                    public int compare(GetTeamRankResponse.Honor o1, GetTeamRankResponse.Honor o2) {
                        return Integer.compare(Integer.parseInt(o2.seasons.get(0).split("-")[0]), Integer.parseInt(o1.seasons.get(0).split("-")[0]));
                    }
                });
                TeamChampionshipsAdapter adapter = new TeamChampionshipsAdapter(honorList);
                rvList.setAdapter(adapter);
            }
        });

    }
}
