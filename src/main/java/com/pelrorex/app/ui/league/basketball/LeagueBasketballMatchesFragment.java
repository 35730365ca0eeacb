/*
 * Lists the matches of a competition season, grouped by kind, for basketball. onLoadData starts
 * observing the activity's basketScopeLiveData. Each post requests the season's match kinds,
 * replaces kindsDataList and sends one match request per kind. handleResponse stores each kind's
 * matches. Once every kind has a list, it builds header and match rows on a background executor,
 * swaps them into the adapter's list on the UI thread and scrolls to the first match dated today
 * or later. Tapping a match row opens that match's detail page.
 */
package com.pelrorex.app.ui.league.basketball;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.AppExecutor;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch2;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionSelectorResponse;
import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;
import com.pelrorex.app.bean.vo.league.BasketballMatchStatusVo;
import com.pelrorex.app.ui.league.basketball.adapter.BasketballLeagueMatchAdapter;
import com.pelrorex.app.ui.league.basketball.adapter.BasketballLeagueMatchHelper;
import com.pelrorex.app.ui.league.basketball.adapter.LeagueBasketMatchesAdapter;
import com.pelrorex.app.ui.league.vm.LeagueMatchViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.LoadingHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeagueBasketballMatchesFragment extends BaseFragment {
    private RecyclerView rvList;

    LeagueViewModel teamViewModel;

    /**
     * The adapter is built on multiItemEntityList, so rows placed there show after
     * notifyDataSetChanged.
     */
    BasketballLeagueMatchAdapter matchAdapter ;

    List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

    /**
     * Row index 0 is always a kind header, so 0 also means that no match dated today or later has
     * been found.
     */
    int defaultIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's store, this is the same LeagueViewModel the detail activity
        // fills in. The LeagueMatchViewModel on the next line belongs to this fragment alone.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(LeagueMatchViewModel.class);

        matchViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(flContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_matches;
    }

    @Override
    protected void onLoadData() {
        getBasketMatchSelector();
    }

    LeagueBasketMatchesAdapter adapter;

    LeagueMatchViewModel matchViewModel;
    List<GetBasketCompetitionSelectorResponse.KindEntity> kindsDataList = new ArrayList<>();
 
    protected void getBasketMatchSelector() {
        // This runs again for every season the activity loads. The kinds returned replace those
        // in kindsDataList, and each kind then gets its own match request.
        teamViewModel.basketScopeLiveData.observe(this,response->{
            GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
                    request.competitionId = teamViewModel.id;
                    // The activity sets currSeasonEntity before it posts the scope, so this reads
                    // the season that was just loaded.
                    request.seasonId = teamViewModel.currSeasonEntity.id;
                    // The loading indicator is dismissed either when there are no kinds or after
                    // the rows are swapped in on the UI thread.
                    LoadingHelper.showLoading(this);
                    matchViewModel.getBasketSeasonScope(getRxActivity(), request)
                            .subscribe(new CommonObserver<GetBasketCompetitionSelectorResponse>() {
                                @Override
                                public void onSuccess(GetBasketCompetitionSelectorResponse response) {
                                    // With no kinds, the rows already shown are kept.
                                    if(null == response.kinds || response.kinds.isEmpty()) {
                                        LoadingHelper.dismissLoading(LeagueBasketballMatchesFragment.this);
                                        return ;
                                    }

                                        // A new list object is used rather than clearing the old
                                        // one, so that replies still in flight for the previous
                                        // list fail the identity check in
                                        // getCompetitionDetailMatch.
                                        kindsDataList = new ArrayList<>();
                                        kindsDataList.addAll( response.kinds ) ;

                                        for (GetBasketCompetitionSelectorResponse.KindEntity kindEntity : kindsDataList) {
                                            getCompetitionDetailMatch(kindEntity.kind);
                                        }
                                    }
                            });

        });
    }

    protected void getCompetitionDetailMatch(int matchKind) {
        GetCompetitionMatchRequest request = new GetCompetitionMatchRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;
        request.matchKind = matchKind ;
        // Captures which kind list this request belongs to.
        final List<GetBasketCompetitionSelectorResponse.KindEntity> requestKinds = kindsDataList;
        
        matchViewModel.getCompetitionDetailMatch2(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionResponseMatch2>() {
                    @Override
                    public void onSuccess(GetCompetitionResponseMatch2 response) {
                        // Drops replies for a list that has since been replaced. For example, if
                        // season B's kinds replace season A's before A's matches arrive, A's reply
                        // is ignored.
                        if (requestKinds != kindsDataList) return;
                        handleResponse(matchKind,response.matches);
                    }
        });

    }

    void handleResponse(int kind,List<BasketballMatchContentVo> data){
        // With null data the kind's matchList stays null, so checkLoadFinish keeps returning false
        // for this load.
        if( null ==  data ) return ;
        for (GetBasketCompetitionSelectorResponse.KindEntity kindEntity : kindsDataList) {
            if( kindEntity.kind == kind ) {
                kindEntity.matchList = new ArrayList<>();
                kindEntity.matchList.addAll(data);
            }

            // Names are set for every kind on every reply: kind 3 is preseason, kind 1 is regular
            // season, and any other kind is "other".
            if( kindEntity.kind == 3 ){
                kindEntity.name = StringLanguageUtil.getString(R.string.preseason) ;
            }else if( kindEntity.kind == 1 ){
                kindEntity.name = StringLanguageUtil.getString(R.string.regular_season) ;
            }else{
                kindEntity.name = "other" ;
            }
        }

        // Rows are built only once every kind has its list. With kinds 1 and 3, the first reply
        // returns false here and the second one builds the rows.
        if( checkLoadFinish() ) {
            final List<GetBasketCompetitionSelectorResponse.KindEntity> kinds = kindsDataList;
            AppExecutor.getCoreExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String currDate = DateTimeHelper.getDateYmdString(new Date().getTime());
                    // Today and each match date go through the same helper and are then compared
                    // as integers. matchTime is multiplied by 1000 to turn it from seconds into
                    // the milliseconds used by Date.
                    int currentYmd = Integer.parseInt(currDate);

                    // The rows are built apart and handed to the adapter's list on the UI thread,
                    // so the list never changes under a layout. A season can be loaded twice in a
                    // row (the spinner reports its selection too): each build replaces the list.
                    List<MultiItemEntity> rows = new ArrayList<>();
                    defaultIndex = 0;
                    for (GetBasketCompetitionSelectorResponse.KindEntity kindEntity : kinds) {
                        BasketballMatchStatusVo status = new BasketballMatchStatusVo(kindEntity.name);
                        rows.add(status);
                        if (null == kindEntity.matchList ) continue;
                        // Matches are sorted before they are added, so defaultIndex depends on
                        // this order.
                        BasketballLeagueMatchHelper.sortMatchByTime(kindEntity.matchList);
                        for (BasketballMatchContentVo matchEntity : kindEntity.matchList) {
                                matchEntity.parseMatchVo() ;

                                rows.add(matchEntity);

                            if( defaultIndex == 0 ){
                                if ( currentYmd <= Integer.parseInt( DateTimeHelper.getDateYmdString(((long)matchEntity.matchTime) * 1000) ) ){
                                    // The index counts header rows too. For example, in rows
                                    // [header A, m1, m2, header B, ...], if m2 is the first match
                                    // on or after today, defaultIndex becomes 2.
                                    defaultIndex = rows.indexOf(matchEntity);
                                }
                            }
                        }
                    }

                    // Swapping the rows and notifying the adapter both happen on the UI thread,
                    // just before the scroll.
                    AppExecutor.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            multiItemEntityList.clear();
                            multiItemEntityList.addAll(rows);
                            matchAdapter.notifyDataSetChanged();
                            LoadingHelper.dismissLoading(LeagueBasketballMatchesFragment.this);

                            rvList.scrollToPosition(defaultIndex);
                        }
                    });
                }
            });

        }
    }

    /**
     * Returns true only when every kind has a non-null list. An empty kind list also gives true,
     * but getBasketMatchSelector returns before any request in that case.
     */
    boolean checkLoadFinish() {
        for (GetBasketCompetitionSelectorResponse.KindEntity kindEntity : kindsDataList) {
            if(null ==  kindEntity.matchList )
                return false ;
        }
        return true ;
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);

        matchAdapter = new BasketballLeagueMatchAdapter(multiItemEntityList);
        rvList.setAdapter(matchAdapter);
        matchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the same list the adapter shows. Only rows that are
                // MatchEntity open a detail page, so header rows do nothing.
                MultiItemEntity multiItemEntity = multiItemEntityList.get(position);

                if( multiItemEntity instanceof MatchEntity){
                    MatchEntity matchEntity = (MatchEntity) multiItemEntity ;

                    JumpHelper.jump2MatchDetail(getActivity(),teamViewModel.ballType,matchEntity.matchId);
                }
            }
        });
    }


}
