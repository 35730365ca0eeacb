/*
 * Shows per-player basketball statistics for the current competition season as two lists: stat
 * categories on the left and players ranked by the chosen category on the right. onCreate takes
 * the activity-scoped LeagueViewModel and a page-scoped statistics model, and onLoadData binds the
 * views and builds the category list. Choosing a category calls getList, which re-observes
 * basketScopeLiveData so that each scope value calls getListInner. getListInner fetches the
 * players, and sortList gives each one a propertyValue for the category and orders them from high
 * to low. The sorted list then goes into a new right adapter along with the category number.
 */
package com.pelrorex.app.ui.league.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionPlayerStatisticRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse2;
import com.pelrorex.app.ui.league.basketball.adapter.LeaguePlayerStatisticsRightAdapter;
import com.pelrorex.app.ui.league.vm.LeagueStatisticViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.ui.team.adapter.TeamPlayerStatisticsLeftAdapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// 篮球 - 球员数据
public class LeagueBasketballPlayerStatisticsFragment extends BaseFragment {
    /**
     * rvLeft holds the stat categories and rvRight holds the ranked players.
     */
    private RecyclerView rvLeft, rvRight;
    private TextView tvType;
    private LinearLayout llFilter;

    LeagueViewModel teamViewModel;
    LeagueStatisticViewModel statisticViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares the competition id, current season, scope LiveData and ball type
        // with the host and sibling pages.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(LeagueStatisticViewModel.class);
        statisticViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_player_statistics;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
        initData();
    }

    private void initView(View rootView) {
        rvLeft = rootView.findViewById(R.id.rv_left);
        rvRight = rootView.findViewById(R.id.rv_right);
        tvType = rootView.findViewById(R.id.tv_type);
        llFilter = rootView.findViewById(R.id.ll_filter);
    }

    private void initData() {
        // The filter row from the shared layout is not used on this page.
        llFilter.setVisibility(View.GONE);
        tvType.setText("#    " + StringLanguageUtil.getString(R.string.players));
        // The order here is part of the contract with sortList: a row's position plus one is the
        // type number its switch handles, so the cases 1 to 9 must follow this list.
        List<Integer> paramsList = Arrays.asList(
                R.string.basket_points_per_game,
                R.string.basket_rebounds_per_game,
                R.string.basket_assists_per_game,
                R.string.basket_blocks_per_game,
                R.string.basket_steals_per_game,
                R.string.basket_field_goal,
                R.string.basket_three_pointers_made,
                R.string.basket_three_throw_made,
                R.string.basket_three_throw_made_2);

        TeamPlayerStatisticsLeftAdapter leftAdapter = new TeamPlayerStatisticsLeftAdapter(paramsList);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selected row is marked and the whole list is redrawn to move the highlight.
                leftAdapter.setSelectedIndex(position);
                leftAdapter.notifyDataSetChanged();

                // For example, tapping the third row, position 2, sends type 3, which sortList
                // ranks by assists per game.
                getList(position + 1);
            }
        });
        rvLeft.setAdapter(leftAdapter);
        // The first load passes the request's Type.POINTS constant as the category number.
        getList(GetBasketballCompetitionPlayerStatisticRequest.Type.POINTS);
    }

    private void getList(int property) {
        // The old observer is removed first, so only the newest category reacts to scope changes;
        // observe then delivers the current scope, if one is set, and the list loads right away.
        teamViewModel.basketScopeLiveData.removeObservers(this);
        teamViewModel.basketScopeLiveData.observe(this, response -> getListInner(property, response.curScope));
    }

    private void getListInner(int property, int scope) {
        GetBasketballCompetitionCommonRequest request = new GetBasketballCompetitionCommonRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;
        // The scope comes from the shared LiveData value, not from this page.
        request.scope = scope;

        statisticViewModel.getBasketCompetitionStatisticsPlayer2(getRxActivity(), request).subscribe(new CommonObserver<GetBasketCompetitionPlayerStatisticsResponse2>() {
            @Override
            public void onSuccess(GetBasketCompetitionPlayerStatisticsResponse2 response) {
                // A reply that arrives after the view is gone changes nothing.
                if (getView() == null) {
                    return;
                }
                // On a null or empty list the empty view is shown and the right list is
                // cleared.
                if (response.list == null || response.list.isEmpty()) {
                    getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    rvRight.setAdapter(null);
                } else {
                    getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                    // sortList writes propertyValue into each entry and reorders the list in place
                    // before the adapter is built from it.
                    sortList(property, response.list);

                    LeaguePlayerStatisticsRightAdapter rightAdapter = new LeaguePlayerStatisticsRightAdapter(response.list);
                    // The adapter gets the same 1-based category number that was used for sorting.
                    rightAdapter.propertyPosition = property;
                    rvRight.setAdapter(rightAdapter);
                    rightAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // position indexes response.list, which is the sorted list the adapter
                            // shows, so a tap opens the player whose row was tapped.
                            JumpHelper.jump2PlayerDetail(currActivity, teamViewModel.ballType, response.list.get(position).player.id);
                        }
                    });
                }
            }
        });
    }

    void sortList(int type, List<GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic> list) {
        for (GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic playStatistic : list) {
            // court is the divisor for per-game values and is raised from 0 to 1 to avoid dividing
            // by zero; 120 points over 8 gives 15.0, and 12 points over 0 gives 12.0.
            int matchCount = playStatistic.court;
            if (matchCount == 0) matchCount = 1;
            // A type outside 1 to 9 leaves every value at 0, and because Collections.sort is
            // stable, the server order stays.
            double propertyValue = 0;
            // 此处的type是从1开始的，对应左侧列表中条目的位置加1
            switch (type) {
                case 1://场均得分
                    // Multiplying by 1.0 forces floating-point division, so 7 points over 2 games
                    // gives 3.5 rather than 3.
                    propertyValue = playStatistic.points * 1.0 / matchCount;
                    break;
                case 2://场均篮板
                    propertyValue = playStatistic.rebounds * 1.0 / matchCount;
                    break;
                case 3://场均助攻
                    propertyValue = playStatistic.assists * 1.0 / matchCount;
                    break;
                case 4://场均盖帽
                    propertyValue = playStatistic.blocks * 1.0 / matchCount;
                    break;
                case 5://场均抢断
                    propertyValue = playStatistic.steals * 1.0 / matchCount;
                    break;
                case 6://投篮命中率
                    propertyValue = playStatistic.getFieldGoalsAccuracy();
                    break;
                case 7://三分命中
                    // Types 7 and 8 rank by raw totals, not by per-game averages.
                    propertyValue = playStatistic.threePointsScored;
                    break;
                case 8://罚球命中
                    propertyValue = playStatistic.freeThrowsScored;
                    break;
                case 9://罚球命中率
                    propertyValue = playStatistic.getFreeThrowsAccuracy();
                    break;
            }
            playStatistic.propertyValue = propertyValue;
        }
        Collections.sort(list, new Comparator<GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic>() {
            @Override
            public int compare(GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic o1, GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic o2) {
                // This sorts from high to low. The sign of the difference is returned, not an int
                // cast of it, so a gap of 0.4 between 15.4 and 15.0 still orders the pair instead
                // of being cut to 0.
                double sortBy = o2.propertyValue - o1.propertyValue;
                if (sortBy == 0) return 0;
                return sortBy > 0 ? 1 : -1;
            }
        });
    }
}
