/*
 * Shows the basketball standings tables for the current competition season. onCreate takes the
 * activity-scoped LeagueViewModel and a page-scoped standings model. onLoadData binds the views,
 * creates the adapter over dataList, and starts observing basketScopeLiveData. Each scope value
 * sends a standings request, and the returned tables replace the contents of dataList in place,
 * with the empty view shown or hidden to match. A home, home-team and away filter row is built but
 * kept hidden.
 */
package com.pelrorex.app.ui.league.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.ui.league.basketball.adapter.LeagueBasketStandingAdapter;
import com.pelrorex.app.ui.league.vm.LeagueStandingViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeagueBasketballStandingFragment extends BaseFragment {
    private RecyclerView rvType, rvList;
    LeagueStandingViewModel standingViewModel;
    LeagueViewModel teamViewModel;
    /**
     * The label on this button depends on the competition id and is set in initView.
     */
    RadioButton rbType;
    LeagueBasketStandingAdapter adapter;
    /**
     * The adapter holds this same list object, so its contents are cleared and refilled in place
     * and the adapter is then notified; the list is never replaced.
     */
    List<GetBasketballCompetitionStandingResponse.Table> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_standing_basketball;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope gives the shared competition id, season, scope LiveData and ball type.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        standingViewModel = new ViewModelProvider(this).get(LeagueStandingViewModel.class);
        standingViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected void onLoadData() {
        // initView must run first, because the request callbacks use the adapter it creates.
        initView(flContainer);
        getStandings(0);
    }

    private void getStandings(int filter) {
        // Tied to this fragment's lifecycle, the observer gets the current scope when it becomes
        // active and a new request fires each time the scope changes.
        teamViewModel.basketScopeLiveData.observe(this, new Observer<GetBasketCompetitionScopeResponse>() {
            @Override
            public void onChanged(GetBasketCompetitionScopeResponse response) {
                getStandingsInner(response.curScope);
            }
        });
    }

    private void getStandingsInner(int scope) {
        GetBasketballCompetitionCommonRequest request = new GetBasketballCompetitionCommonRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;
        request.scope = scope;
        standingViewModel.getBasketCompetitionStandings(getRxActivity(), request)
                .subscribe(new CommonObserver<GetBasketballCompetitionStandingResponse>() {
                    @Override
                    public void onSuccess(GetBasketballCompetitionStandingResponse basketballCompetitionStandingResponse) {
                        // A reply that arrives after the view is gone is dropped before any view
                        // lookup.
                        if (getView() == null) {
                            return;
                        }
                        // On null or empty tables the list is cleared and the empty view is
                        // shown.
                        if (basketballCompetitionStandingResponse.tables == null || basketballCompetitionStandingResponse.tables.isEmpty()) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                            return;
                        }
                        handleResponse(basketballCompetitionStandingResponse);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);
                        if (getView() == null) {
                            return;
                        }
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Only called from onSuccess after the view has been checked to be non-null, so getView() here
     * does not return null.
     */
    void handleResponse(GetBasketballCompetitionStandingResponse competitionStandingResponse) {
        dataList.clear();
        dataList.addAll(competitionStandingResponse.tables);
        adapter.notifyDataSetChanged();
        getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
    }

    private void initView(View rootView) {
        rvType = rootView.findViewById(R.id.rv_type);
        rvList = rootView.findViewById(R.id.rv_list);
        rbType = rootView.findViewById(R.id.rb_standing_type);
        // Only the competition with this fixed id gets the conference label; every other
        // competition gets the "all" label.
        if ("49vjxm8xt4q6odg".equals(teamViewModel.id)) {
            rbType.setText(StringLanguageUtil.getString(R.string.conference));
        } else {
            rbType.setText(StringLanguageUtil.getString(R.string.res_all));
        }
        // 主客场过滤
        List<String> filterList = Arrays.asList(StringLanguageUtil.getString(R.string.res_all), StringLanguageUtil.getString(R.string.res_home)
                , StringLanguageUtil.getString(R.string.res_away));
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(filterList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped entry is marked, the row is redrawn, and standings are requested
                // again.
                typeAdapter.setSelectIndex(position);
                typeAdapter.notifyDataSetChanged();

                getStandings(position);
            }
        });
        rvType.setAdapter(typeAdapter);
        // The filter row is built and wired up but not shown.
        rvType.setVisibility(View.GONE);

        // The list does not take part in nested scrolling.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LeagueBasketStandingAdapter(dataList);
        adapter.ballType = teamViewModel.ballType;

        // The competition logo and type go to the adapter only when the shared response is already
        // loaded.
        if (teamViewModel.response != null) {
            adapter.setCompetitionInfo(teamViewModel.response.competition.logo, teamViewModel.response.competition.type);

        }

        rvList.setAdapter(adapter);
    }
}
