/*
 * Shows per-player basketball statistics for the team as a left list of ten metric labels and a
 * right list of players ranked by the chosen metric. On load, getList(0) waits for the current
 * season and scope from the activity-shared TeamViewModel. It builds a request from both plus the
 * team id and hands the response to handleResponse. handleResponse stores the players in
 * playerStatistics, lets sortByProperty compute and order each player's metric, and binds a new
 * right adapter. A metric tap before playerStatistics is set sends a new request for that
 * position; after that, it re-sorts the stored list locally and rebinds without a request.
 */
package com.pelrorex.app.ui.team.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.Logger;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStatsRequest;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamPlayerStatisticsResponse;
import com.pelrorex.app.ui.team.adapter.TeamBasketballPlayerStatisticsRightAdapter;
import com.pelrorex.app.ui.team.adapter.TeamPlayerStatisticsLeftAdapter;
import com.pelrorex.app.ui.team.vm.TeamStatisticViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Per-player basketball statistics for the team. The left list picks a metric. The right list
 * shows players ordered by that metric divided by their court count, or by assists divided by
 * turnovers for the assist/turnover ratio.
 */
public class TeamBasketballPlayerStatisticsFragment extends BaseFragment {

    /**
     * Right-hand adapter created by handleResponse; a metric tap binds a separate local adapter
     * over the same list, so this field may not be the adapter on screen.
     */
    TeamBasketballPlayerStatisticsRightAdapter adapter;
    /**
     * Activity-scoped, so shared with other fragments of the same activity; it supplies ballType,
     * teamId and the season and scope LiveData.
     */
    TeamViewModel teamViewModel;
    /**
     * Fragment-scoped view model that performs the statistics request.
     */
    TeamStatisticViewModel statisticViewModel;
    /**
     * Null until the first response. sortByProperty rewrites each item's values and reorders this
     * list in place, and the click listeners index into it by adapter position, so the bound
     * adapter and this list must stay the same list.
     */
    List<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem> playerStatistics;
    /**
     * Metric position from the latest getList call, read when a response arrives rather than
     * captured, so a later call overrides the position for a request already in flight.
     */
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(TeamStatisticViewModel.class);
        // The ball type is copied once here, so statisticViewModel uses the value present when the
        // fragment is created.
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

    private LinearLayout llFilter;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvType;

    private void initView(View view) {
        rvLeft= view.findViewById(R.id.rv_left);
        rvRight= view.findViewById(R.id.rv_right);
        tvType= view.findViewById(R.id.tv_type);
        llFilter= view.findViewById(R.id.ll_filter);
    }

    private void initData() {
        // This screen has no filter row.
        llFilter.setVisibility(View.GONE);
        tvType.setText("#    "+ StringLanguageUtil.getString(R.string.players));

        List<String> propertyKeys=Arrays.asList(
                "goals",
                "assists",
                "minutesPlayed",
                "redCards",
                "yellowCards",
                "shots",
                "shotOnTargets",
                "dribble",
                "dribbleSucc");
        // The position of each label is the index sortByProperty switches on: 0 points, 1
        // offensive rebounds, 2 defensive rebounds, 3 rebounds, 4 assists, 5 blocks, 6 steals, 7
        // turnovers, 8 personal fouls, 9 assist/turnover ratio.
        List<Integer> propertyKeysNew=Arrays.asList(
                R.string.basketball_stats_pts,
                R.string.basketball_stats_oreb,
                R.string.basketball_stats_DEEB,
                R.string.basketball_stats_REB,
                R.string.basketball_stats_AST,
                R.string.basketball_stats_BLK,
                R.string.basketball_stats_STL,
                R.string.basketball_stats_TOV,
                R.string.basketball_stats_PF,
                R.string.basketball_stats_AST_TO);

        TeamPlayerStatisticsLeftAdapter leftAdapter=new TeamPlayerStatisticsLeftAdapter(propertyKeysNew);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                leftAdapter.setSelectedIndex(position);
                leftAdapter.notifyDataSetChanged();
                // No data yet, so ask for it with the tapped metric; the response is sorted by
                // selectedIndex.
                if(playerStatistics==null){
                    getList(position);
                }else{
                    // Data is already held, so the list is re-ranked locally without a network
                    // call.
                    sortByProperty(position);
                    BaseQuickAdapter<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem, BaseViewHolder> adapter1=new TeamBasketballPlayerStatisticsRightAdapter(playerStatistics);
                    rvRight.setAdapter(adapter1);
                    adapter1.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The position matches playerStatistics because this adapter was built
                            // directly on that list.
                            GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item=playerStatistics.get(position);
                            JumpHelper.jump2PlayerDetail(getActivity(),teamViewModel.ballType,item.player.id);
                        }
                    });
                }
            }
        });

        rvLeft.setAdapter(leftAdapter);
        getList(0);
    }

    private void getList(int position) {
        selectedIndex = position;
        // Removing earlier observers first keeps one season observer per fragment, so repeated
        // calls do not stack duplicate requests.
        teamViewModel.currSeasonLiveData.removeObservers(this);
        // A request goes out only once both the current season and the scope have values. Each
        // later value of either sends another request with the most recently requested position.
        teamViewModel.currSeasonLiveData.observe(this, seasonEntity -> {
            // Cleared on each season value so only the scope observer for the latest season
            // remains.
            teamViewModel.basketScopeLiveData.removeObservers(this);
            teamViewModel.basketScopeLiveData.observe(this, rsp ->{
                GetBasketballTeamStatsRequest request=new GetBasketballTeamStatsRequest(seasonEntity.competitionId,seasonEntity.id,teamViewModel.teamId,rsp.curScope);
                statisticViewModel.getBasketballTeamStatistics(getRxActivity(),request)
                        .subscribe(new CommonObserver<GetBasketballTeamPlayerStatisticsResponse>() {
                            @Override
                            public void onSuccess(GetBasketballTeamPlayerStatisticsResponse grsp) {
                                // Uses the field, not the position argument, so the newest
                                // selection applies even if the user tapped again while this
                                // request was pending.
                                handleResponse(selectedIndex,grsp);
                            }
                        });

            });

        });

    }

    void handleResponse(int index,GetBasketballTeamPlayerStatisticsResponse res){
        // Replaces rather than merges; if res.list is null, sortByProperty returns at once and the
        // adapter gets a null list.
        this.playerStatistics=res.list;
        sortByProperty(index);
        // A fresh adapter is bound on each response instead of notifying the old one.
        adapter=new TeamBasketballPlayerStatisticsRightAdapter(playerStatistics);
        adapter.setProperty("");
        rvRight.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position maps into playerStatistics because the adapter shares that list.
                GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item=playerStatistics.get(position);
                JumpHelper.jump2PlayerDetail(getActivity(),teamViewModel.ballType,item.player.id);
            }
        });
    }


    /**
     * Rewrites propertyValue and propertyShowValue on every item for the metric at index, then
     * sorts the list in place by propertyValue through NumberUtil.getCompareResult. It returns
     * without changes when no data is held.
     */
    void sortByProperty(int index) {
        if (playerStatistics == null) {
            return;
        }
        //计算指标
        for (GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item : playerStatistics) {
            // A player with zero courts is divided by 1 instead: 12 points over 0 courts gives
            // 12.0 rather than Infinity.
            int court = item.getCourt() == 0 ? 1 : item.getCourt();
            switch (index) {
                case 0:
                    // Multiplying by 1.0 forces floating division: 25 points over 10 courts gives
                    // 2.5 rather than the integer 2.
                    item.propertyValue = (item.getPoints()*1.0 / court);
                    break;
                case 1:
                    item.propertyValue = (item.offensiveRebounds * 1.0 / court);
                    break;
                case 2:
                    item.propertyValue = (item.defensiveRebounds * 1.0 / court);
                    break;
                case 3:
                    item.propertyValue = (item.rebounds * 1.0 / court);
                    break;
                case 4:
                    item.propertyValue = (item.assists * 1.0 / court);
                    break;
                case 5:
                    item.propertyValue = (item.blocks * 1.0 / court);
                    break;
                case 6:
                    item.propertyValue = (item.steals * 1.0 / court);
                    break;
                case 7:
                    item.propertyValue = (item.turnovers * 1.0 / court);
                    break;
                case 8:
                    item.propertyValue = (item.personalFouls*1.0 / court);
                    break;
                case 9:
                    // The ratio ignores court count, and zero turnovers divide by 1: 9 assists and
                    // 4 turnovers give 2.25, while 7 assists and 0 turnovers give 7.0.
                    item.propertyValue = (item.assists*1.0 / (item.turnovers == 0 ? 1 : item.turnovers));
                    break;
                // An index outside 0 to 9 leaves each propertyValue as it was, so the list is
                // re-sorted on the last metric computed.
                default:
                    break;
            }
            // Display text derived from the value just computed, through NumberUtil.get1Dot.
            item.propertyShowValue= NumberUtil.get1Dot(item.propertyValue);
            Logger.d(item.player.name +" propertyValue:"+item.propertyValue+",propertyShowValue="+item.propertyShowValue);
        }

        //排序
        Collections.sort(playerStatistics, new Comparator<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem>() {
            @Override
            public int compare(GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item1, GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item2) {
                // Collections.sort is stable, so players the comparator ranks equal keep their
                // previous relative order.
                return NumberUtil.getCompareResult(item1.propertyValue,item2.propertyValue);
            }
        });
    }
}
