/*
 * Shows a team's league standings, with a spinner to pick one of the team's competitions and a row
 * of All/Home/Away tabs to filter the table. onLoadData finds the views, builds the tab row and
 * the standings adapter, then requests the team's competitions. When they arrive, the spinner is
 * filled and position 0 is selected, and its selection handler loads the standings. Each standings
 * request uses the selected competition's first season and the tab index as its type. The response
 * goes into a list that the adapter shares, and the list is refilled in place.
 */
package com.pelrorex.app.ui.team.football;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.EmptyView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionStandingRequest;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.team.GetTeamCompetitionResponse;
import com.pelrorex.app.ui.league.football.adapter.LeagueStandingAdapter;
import com.pelrorex.app.ui.team.adapter.TeamPlayerLeagueAdapter;
import com.pelrorex.app.ui.team.vm.TeamStandingViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamStandingFragment extends BaseFragment {

    private RecyclerView rvType, rvList;
    private AppCompatSpinner tvSpinner;
    private ImageView ivLeagueLogo;
    /**
     * The same list instance is handed to LeagueStandingAdapter, so handleResponse must clear and
     * refill it rather than replace it.
     */
    List<GetCompetitionStandingResponse.Table> dataList = new ArrayList<>();

    TeamViewModel teamViewModel;

    TeamStandingViewModel standingViewModel;

    List<SimpleCompetitionEntity> competitions;
    LeagueStandingAdapter adapter;
    EmptyView emptyView;
    /**
     * Index into the filtered competitions list, which is also the spinner position because the
     * spinner labels are built from that same list.
     */
    int selectedLeaguePosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_standing;
    }

    @Override
    protected void onLoadData() {
        // The team view model is scoped to the activity, so teamId, ballType and headerResponse
        // come from the hosting screen; the standing view model belongs to this fragment alone.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        standingViewModel = new ViewModelProvider(this).get(TeamStandingViewModel.class);
        standingViewModel.ballType = teamViewModel.ballType;
        // initView must run before initData, which uses rvType and rvList; getSelector runs last
        // because its callback needs the tab adapter already attached.
        initView(flContainer);
        initData();
        getSelector();
    }

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        tvSpinner = view.findViewById(R.id.spinner_standing);
        ivLeagueLogo = view.findViewById(R.id.iv_league_logo);
        emptyView = view.findViewById(R.id.emptyView);
    }

    private void initData() {
        // Tab positions 0, 1 and 2 are sent as the request type, so this order must match what the
        // standings request expects.
        List<String> list = Arrays.asList(
                StringLanguageUtil.getString(R.string.res_all),
                StringLanguageUtil.getString(R.string.res_home),
                StringLanguageUtil.getString(R.string.res_away));
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(list);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                typeAdapter.setSelectIndex(position);
                // The adapter parameter shadows the field, so this refreshes the tab row, not the
                // standings list.
                adapter.notifyDataSetChanged();
                getStandings(position);
            }
        });
        rvType.setAdapter(typeAdapter);

        // Without header data no standings adapter is created; handleResponse then updates
        // visibility but skips the list refresh.
        if (teamViewModel.headerResponse == null) {
            return;
        }
        CommonImageLoader.loadCircle(teamViewModel.headerResponse.competition.icon, ivLeagueLogo);
        rvList.setNestedScrollingEnabled(false);
        adapter = new LeagueStandingAdapter(dataList, teamViewModel.ballType);
        adapter.setCompetitionInfo(teamViewModel.headerResponse.competition.icon,
                teamViewModel.headerResponse.competition.type);
        rvList.setAdapter(adapter);
    }

    // 获取积分榜列表
    void getStandings(int type) {
        // Until getSelector's response arrives, or if every competition was filtered out, tab
        // clicks do nothing.
        if (competitions == null || competitions.isEmpty()) {
            return;
        }
        GetCompetitionStandingRequest request = new GetCompetitionStandingRequest();
        request.type = type;
        request.competitionId = competitions.get(selectedLeaguePosition).id;
        // seasons is never empty here because getSelector drops competitions without seasons.
        request.seasonId = competitions.get(selectedLeaguePosition).seasons.get(0).id;

        standingViewModel.getCompetitionStandings(getRxActivity(), request).subscribe(new CommonObserver<GetCompetitionStandingResponse>() {
            @Override
            public void onSuccess(GetCompetitionStandingResponse response) {
                handleResponse(type, response);
            }
        });
    }

    void handleResponse(int type, GetCompetitionStandingResponse response) {
        dataList.clear();
        // A null table list shows the empty view; an empty but non-null list still shows the
        // RecyclerView.
        if (response.tables != null) {
            dataList.addAll(response.tables);
            emptyView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        if (adapter == null) {
            return;
        }
        // The adapter reads type to decide which All/Home/Away figures to render.
        adapter.type = type;
        adapter.notifyDataSetChanged();
    }

    private void getSelector() {
        standingViewModel.getCompetitions(getRxActivity(), new GetTeamBaseRequest(teamViewModel.teamId)).subscribe(new CommonObserver<GetTeamCompetitionResponse>() {
            @Override
            public void onSuccess(GetTeamCompetitionResponse response) {
                competitions = response.competitions;
                // Walking backwards keeps the remaining indices valid while removing. For example,
                // with A, B (no seasons), C the loop keeps C, removes B, keeps A, leaving A, C.
                for (int i = competitions.size() - 1; i >= 0; i--) {
                    SimpleCompetitionEntity entity = competitions.get(i);
                    if (entity.seasons == null || entity.seasons.size() == 0) {
                        competitions.remove(entity);
                    }
                }
                TeamPlayerLeagueAdapter teamPlayerLeagueAdapter = new TeamPlayerLeagueAdapter(getActivity(), parse(competitions));
                teamPlayerLeagueAdapter.setDropDownViewResource(R.layout.item_player_spinner);
                tvSpinner.setAdapter(teamPlayerLeagueAdapter);
                tvSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Switching competition resets the tabs to All and reloads standings with
                        // type 0.
                        selectedLeaguePosition = i;
                        CommonImageLoader.load(getActivity(), competitions.get(i).icon, R.drawable.ic_default_common, ivLeagueLogo);
                        ItemPeiLvTypeAdapter typeAdapter = (ItemPeiLvTypeAdapter) rvType.getAdapter();
                        typeAdapter.setSelectIndex(0);
                        typeAdapter.notifyDataSetChanged();
                        getStandings(0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Selecting position 0 fires onItemSelected, which loads the first competition's
                // standings; if the list is empty there is no item to select.
                tvSpinner.setSelection(0);
            }
        });
    }

    /**
     * Builds each spinner label from the competition name and its first season's year, joined by a
     * space. It assumes every record has at least one season.
     */
    public static List<String> parse(List<SimpleCompetitionEntity> records) {
        List<String> stringList = new ArrayList<>();
        for (SimpleCompetitionEntity record : records) {
            stringList.add(record.name + " " + record.seasons.get(0).year);
        }
        return stringList;
    }

}
