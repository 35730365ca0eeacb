/*
 * Loads the team's basketball squad once and shows it in a single list with a coach section and a
 * players section. onLoadData binds an adapter over the dataList field before the request is sent.
 * handleResponse then only appends title and content rows to that same list and notifies the
 * adapter. Taps on player rows open the player detail screen; title rows and the coach row do
 * nothing.
 */
package com.pelrorex.app.ui.team.basketball;

import android.os.Bundle;
import android.view.View;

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
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamSquadResponse;
import com.pelrorex.app.bean.vo.team.TeamSquadContentVo;
import com.pelrorex.app.bean.vo.team.TeamSquadTitleVo;
import com.pelrorex.app.ui.team.adapter.TeamBasketballSquadAdapter2;
import com.pelrorex.app.ui.team.vm.TeamSquadViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamBasketballSquadFragment extends BaseFragment {

    TeamBasketballSquadAdapter2 adapter;
    TeamViewModel teamViewModel;
    TeamSquadViewModel squadViewModel;
    /**
     * Owned jointly with the adapter, which was built on this instance, so rows must be added to
     * it rather than the field being reassigned.
     */
    List<MultiItemEntity>dataList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        squadViewModel = new ViewModelProvider(this).get(TeamSquadViewModel.class);
        // The ball type is copied once when the fragment is created.
        squadViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_squad;
    }

    @Override
    protected void onLoadData() {
        // initView must run first so the adapter exists and is bound before the response is
        // handled.
        initView(flContainer);
        getTeamSquad();
    }

    void getTeamSquad(){
        // The squad request needs only the team id.
        GetTeamBaseRequest request=new GetTeamBaseRequest(teamViewModel.teamId);
        squadViewModel.getBasketballTeamSquad(getRxActivity(),request).subscribe(new CommonObserver<GetBasketballTeamSquadResponse>() {
            @Override
            public void onSuccess(GetBasketballTeamSquadResponse res) {
                handleResponse(res);
            }
        });
    }

    void handleResponse(GetBasketballTeamSquadResponse res){
        // Each section is added only when its part of the response is present, with its title row
        // first; if both are null, no rows are added.
        if(res.coach!=null){
            dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.res_coach)));
            // The true flag marks the coach row so the click handler ignores it.
            dataList.add(new TeamSquadContentVo(res.coach.transfer2Player(),true));
        }
        if(res.squad!=null){
            dataList.add(new TeamSquadTitleVo(StringLanguageUtil.getString(R.string.players)));
            for(PlayerEntity entity:res.squad){
                dataList.add(new TeamSquadContentVo(entity,false));
            }
        }

        // The adapter already holds dataList, so a notify is enough to show the new rows.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity entity=dataList.get(position);
                // Title rows are not TeamSquadContentVo, so taps on them fall through with no
                // action.
                if(entity instanceof TeamSquadContentVo){
                    TeamSquadContentVo contentVo= (TeamSquadContentVo) entity;
                    if(contentVo.isCoach){
                        return;
                    }
                    JumpHelper.jump2PlayerDetail(getActivity(),teamViewModel.ballType,contentVo.id);
                }

            }
        });
    }

    private void initView(View view) {
        rvList= view.findViewById(R.id.rv_list);

        // The adapter is built on dataList, which keeps list positions equal to adapter positions
        // for the click lookup.
        adapter=new TeamBasketballSquadAdapter2(dataList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity entity=dataList.get(position);
                if(entity instanceof TeamSquadContentVo){
                    TeamSquadContentVo contentVo= (TeamSquadContentVo) entity;
                    if(contentVo.isCoach){
                        return;
                    }
                    JumpHelper.jump2PlayerDetail(getActivity(),teamViewModel.ballType,contentVo.id);
                }

            }
        });
    }

    private RecyclerView rvList;
}
