/*
 * Shows the basketball standings table for the team's competition, with a spinner of up to three
 * seasons. When the team header arrives, it sets the league logo, a single conference tab and the
 * standings adapter. getStandings wires two request paths. Current season plus scope load the
 * table directly; the header also triggers a competition header request whose seasons fill the
 * spinner. Choosing a spinner entry fetches that season's scope and then its standings, and every
 * standings response replaces the contents of dataList in place.
 */
package com.pelrorex.app.ui.team.basketball;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStandingRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.bean.response.team.basketball.GetTeamBasketballHeaderResponse;
import com.pelrorex.app.ui.league.basketball.adapter.LeagueBasketStandingAdapter;
import com.pelrorex.app.ui.team.vm.TeamStandingViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamBasketballStandingFragment extends BaseFragment {

    /**
     * Shared with the adapter created in initDataInner; handleResponse clears and refills it
     * instead of reassigning it.
     */
    List<GetBasketballCompetitionStandingResponse.Table> dataList = new ArrayList<>();

    LeagueBasketStandingAdapter adapter;
    TeamViewModel teamViewModel;
    TeamStandingViewModel standingViewModel;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_standing_basketball;
    }

    @Override
    protected void onLoadData() {
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        standingViewModel = new ViewModelProvider(this).get(TeamStandingViewModel.class);
        // The ball type is copied here, after the view models are obtained in onLoadData.
        standingViewModel.ballType=teamViewModel.ballType;
        initView(flContainer);
        initData();
        getStandings("");
    }

    private RecyclerView rvType;
    private RecyclerView rvList;
    private AppCompatSpinner tvSpinner;
    private ImageView ivLeagueLogo;

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        tvSpinner = view.findViewById(R.id.spinner_standing);
        ivLeagueLogo = view.findViewById(R.id.iv_league_logo);
    }

    private void initData() {
        // Runs for each header value, and each run rebuilds the type list and the standings
        // adapter.
        teamViewModel.basketballHeaderLiveData.observe(this, rsp -> {
            initDataInner(rsp);
        });
    }

    private void initDataInner(GetTeamBasketballHeaderResponse rsp){
        // Reads the first competition, so the header must contain at least one.
        CommonImageLoader.loadCircle(rsp.competitions.get(0).icon, ivLeagueLogo);
        // A single-entry type list; its click handler does nothing.
        List<String> typeList = Arrays.asList(StringLanguageUtil.getString(R.string.conference));
        ItemPeiLvTypeAdapter itemPeiLvTypeAdapter = new ItemPeiLvTypeAdapter(typeList);
        itemPeiLvTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        rvType.setAdapter(itemPeiLvTypeAdapter);
        rvList.setNestedScrollingEnabled(false);
        // handleResponse notifies this adapter, so it is the header that brings the standings
        // adapter into being.
        adapter = new LeagueBasketStandingAdapter(dataList);
        adapter.ballType=teamViewModel.ballType;
        // The adapter receives the first competition's icon and type along with the rows.
        adapter.setCompetitionInfo(rsp.competitions.get(0).icon, rsp.competitions.get(0).type);
        rvList.setAdapter(adapter);
        typeStrings = Arrays.asList("Eastern", "Western");
    }

    List<String> typeStrings;
    /**
     * Seasons in spinner order; selectSeason indexes it with the spinner position.
     */
    List<SeasonEntity> seasonList = new ArrayList<>();

    void getStandings(String value) {
        // Each season value drops earlier scope observers, so only the latest season's scope
        // observer remains, and each scope value reloads the table for that season.
        teamViewModel.currSeasonLiveData.observe(this, currSeasonEntity -> {
            teamViewModel.basketScopeLiveData.removeObservers(this);
            teamViewModel.basketScopeLiveData.observe(this, rsp -> {
                getStandingsInner(rsp.curScope,currSeasonEntity);
            });
        });
        // Requests the competition header for the first competition and the team's current season
        // to get the season list for the spinner.
        teamViewModel.basketballHeaderLiveData.observe(this, rsp ->{
            GetCompetitionHeaderRequest request  = new GetCompetitionHeaderRequest();
            request.competitionId = rsp.competitions.get(0).id;
            request.seasonId = rsp.currentSeason.id;
            teamViewModel.getCompetitionHeader(getRxActivity(),request).subscribe(new CommonObserver<GetCompetitionHeaderResponse>() {
                @Override
                public void onSuccess(GetCompetitionHeaderResponse rsp) {
                    // The spinner offers at most three seasons
                    final String[] rankData = new String[3];
                    // rankData and seasonList are filled in step, so spinner position n maps to
                    // seasonList.get(n). The cap of three applies to seasonList, which is
                    // rebuilt from each response.
                    seasonList.clear();
                    // i counts filled slots, and Arrays.copyOf trims rankData to it: with two
                    // seasons in the response, the spinner gets two entries and no nulls.
                    int i = 0;
                    for (SeasonEntity seasonEntity : rsp.seasons) {
                        // Keeps the first three seasons in response order and skips the rest; five
                        // seasons give three entries.
                        if (seasonList.size() < 3) {
                            rankData[i] = seasonEntity.year;
                            seasonList.add(seasonEntity);
                            i++;
                        }
                    }
                    ArrayAdapter<String> basketAdapter =
                            new ArrayAdapter<>(getActivity(), R.layout.item_standing_spinner, Arrays.copyOf(rankData, i));
                    basketAdapter.setDropDownViewResource(R.layout.item_standing_spinner);
                    tvSpinner.setAdapter(basketAdapter);
                    tvSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectSeason(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            });
        });


    }

    /**
     * Uses the chosen season's own competition and season ids. It fetches that season's current
     * scope first, then loads standings with it.
     */
    private void selectSeason(int index){
        SeasonEntity seasonEntity=seasonList.get(index);
        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = seasonEntity.competitionId;
        request.seasonId = seasonEntity.id;
        teamViewModel.getBasketSeasonScope(getRxActivity(), request).subscribe(new CommonObserver<GetBasketCompetitionScopeResponse>() {
            @Override
            public void onSuccess(GetBasketCompetitionScopeResponse rsp) {
                getStandingsInner(rsp.curScope,seasonEntity);
            }
        });
    }

    /**
     * Builds the standings request from the scope and the given season, whether it comes from the
     * LiveData path or a spinner choice.
     */
    void getStandingsInner(int scope,SeasonEntity currSeasonEntity){
        GetBasketballTeamStandingRequest request = new GetBasketballTeamStandingRequest();
        request.scope = scope;
        request.competitionId = currSeasonEntity.competitionId;
        request.seasonId = currSeasonEntity.id;
        standingViewModel.getBasketballStandings(getRxActivity(),request).subscribe(new CommonObserver<GetBasketballCompetitionStandingResponse>() {
            @Override
            public void onSuccess(GetBasketballCompetitionStandingResponse rsp) {
                handleResponse(rsp);
            }
        });
    }

    void handleResponse(GetBasketballCompetitionStandingResponse rsp){
        // A response without tables leaves the rows already shown.
        if(rsp.tables==null){
            return;
        }
        // Clearing and refilling in place keeps the list instance the adapter was built on.
        dataList.clear();
        dataList.addAll(rsp.tables);
        adapter.notifyDataSetChanged();
    }

}
