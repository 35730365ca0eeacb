/*
 * Shows a team's squad as one grouped list of header rows (TeamSquadTitleVo) and member rows
 * (TeamSquadContentVo) for the coach, forwards, midfielders, defenders and goalkeepers. onLoadData
 * binds the RecyclerView to an adapter over dataList, then requests the squad. handleResponse
 * appends rows to that same list and notifies the adapter. Tapping a member row that is not the
 * coach opens that player's detail page.
 */
package com.pelrorex.app.ui.team.football;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamSquadResponse;
import com.pelrorex.app.bean.vo.team.TeamSquadContentVo;
import com.pelrorex.app.bean.vo.team.TeamSquadTitleVo;
import com.pelrorex.app.ui.team.adapter.TeamSquadAdapter2;
import com.pelrorex.app.ui.team.vm.TeamSquadViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamSquadFragment extends BaseFragment {
    private RecyclerView rvList;

    TeamViewModel teamViewModel;
    TeamSquadViewModel squadViewModel;

    TeamSquadAdapter2 adapter;
    /**
     * Owned by the fragment and handed to the adapter by reference; handleResponse only appends to
     * it, so a second response would add every row again.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the team id and ball type match what the hosting activity set;
        // squadViewModel is scoped to this fragment.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        squadViewModel = new ViewModelProvider(this).get(TeamSquadViewModel.class);
        squadViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_squad;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
        // initView must run first, because handleResponse uses the adapter it creates.
        getTeamSquad();
    }

    void getTeamSquad() {
        squadViewModel.getTeamSquad(getRxActivity(), new GetTeamBaseRequest(teamViewModel.teamId))
                .subscribe(new CommonObserver<GetTeamSquadResponse>() {
                    @Override
                    public void onSuccess(GetTeamSquadResponse resp) {
                        handleResponse(resp);
                    }
                });
    }

    void handleResponse(GetTeamSquadResponse resp) {
        // The coach is converted to a player entity, and the true flag marks the row as the coach
        // so the click handler ignores it.
        if (resp.coach != null) {
            dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_coach)));
            dataList.add(new TeamSquadContentVo(resp.coach.transfer2Player(), true));
        }
        if (resp.squad != null) {
            // Groups are added in a fixed order, forward, midfield, defender, goalkeeper; a group
            // missing from the map adds neither a header nor rows.
            List<PlayerEntity> list = resp.squad.get(
                    GetTeamSquadResponse.GROUP_FORWARD);
            if (list != null) {
                dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_forward)));
                for (PlayerEntity p : list) {
                    dataList.add(new TeamSquadContentVo(p, false));
                }
            }
            list = resp.squad.get(GetTeamSquadResponse.GROUP_MID);
            if (list != null) {
                dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_midfielder)));
                for (PlayerEntity p : list) {
                    dataList.add(new TeamSquadContentVo(p, false));
                }
            }
            list = resp.squad.get(GetTeamSquadResponse.GROUP_DEFENDER);
            if (list != null) {
                dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_defender)));
                for (PlayerEntity p : list) {
                    dataList.add(new TeamSquadContentVo(p, false));
                }
            }
            list = resp.squad.get(GetTeamSquadResponse.GROUP_GOAL_KEEPER);
            if (list != null) {
                dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_goalkeeper)));
                for (PlayerEntity p : list) {
                    dataList.add(new TeamSquadContentVo(p, false));
                }
            }
        } else {
            // The empty view appears only when the squad map is null, even if coach rows were
            // added; a non-null map with no group lists adds no rows and leaves it hidden.
            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // The position indexes dataList directly, since the adapter shows exactly that list,
        // headers included; header rows fail the instanceof check and do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = dataList.get(position);
                if (item instanceof TeamSquadContentVo) {
                    TeamSquadContentVo con = (TeamSquadContentVo) item;
                    if (!con.isCoach) {
                        JumpHelper.jump2PlayerDetail(getActivity(), teamViewModel.ballType, con.id);
                    }
                }
            }
        });
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        // The adapter keeps a reference to dataList, so rows appended later appear after
        // notifyDataSetChanged without setting a new adapter.
        adapter = new TeamSquadAdapter2(dataList);
        rvList.setAdapter(adapter);
    }
}
