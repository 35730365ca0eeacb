/*
 * Shows a ranked table of basketball team statistics for a competition season, with a left list of
 * statistic labels and a right list of teams. Picking a label stores its position in selectIndex
 * and starts a new fetch. The fetch takes the current scope from the activity's LeagueViewModel
 * LiveData and requests the team statistics through LeagueStatisticViewModel. A non-empty result
 * is scored per team by the chosen statistic, sorted highest first and copied into the list the
 * right adapter shows. Tapping a team row opens that team's detail screen.
 */
package com.pelrorex.app.ui.league.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;
import com.pelrorex.app.ui.league.basketball.adapter.LeagueTeamStatisticsRightAdapter;
import com.pelrorex.app.ui.league.vm.LeagueStatisticViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.ui.team.adapter.TeamPlayerStatisticsLeftAdapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeagueBasketballTeamStatisticsFragment extends BaseFragment {
    LeagueViewModel teamViewModel;
    LeagueStatisticViewModel statisticViewModel;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvType;
    private LinearLayout llFilter;
    /**
     * Backing list owned by the right adapter; it is refilled in place with clear and addAll so
     * the adapter keeps the same instance.
     */
    List<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean> mTeamStatistics = new ArrayList<>();
    LeagueTeamStatisticsRightAdapter adapter;
    /**
     * Position in the left label list; it also picks the switch case in sortList and is passed to
     * the right adapter, so its range is 0 to 10.
     */
    public int selectIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity-scoped view model is shared with sibling screens and supplies competition
        // id, season, ball type and the scope LiveData; the fragment-scoped statistics view model
        // only receives the ball type copied from it.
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
        // flContainer is the root view supplied by BaseFragment, so the views can only be looked
        // up once the layout has been inflated.
        initView(flContainer);
        initData();
    }

    private void initView(View view) {
        rvLeft = view.findViewById(R.id.rv_left);
        rvRight = view.findViewById(R.id.rv_right);
        tvType = view.findViewById(R.id.tv_type);
        llFilter = view.findViewById(R.id.ll_filter);
    }

    private void initData() {
        // This shared layout has a filter row that this screen does not use.
        llFilter.setVisibility(View.GONE);
        tvType.setText("#    " + StringLanguageUtil.getString(R.string.team));
        // The order of these labels must match the cases in sortList: position 0 ranks by points
        // per game, position 10 by free throw accuracy.
        List<Integer> strings = Arrays.asList(
                R.string.basket_points_per_game,
                R.string.basket_points_allowed_per_game,
                R.string.basket_rebounds_per_game,
                R.string.basket_assists_per_game,
                R.string.basket_blocks_per_game,
                R.string.basket_steals_per_game,
                R.string.basket_field_goal,
                R.string.basket_three_pointers_made,
                R.string.basket_three_points,
                R.string.basket_three_throw_made,
                R.string.basket_three_throw_made_2
        );
        TeamPlayerStatisticsLeftAdapter leftAdapter = new TeamPlayerStatisticsLeftAdapter(strings);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Moves the highlight to the tapped label, then records the new index before
                // refetching, because sortList reads selectIndex.
                leftAdapter.setSelectedIndex(position);
                leftAdapter.notifyDataSetChanged();
                LeagueBasketballTeamStatisticsFragment.this.selectIndex = position;
                // Passing null goes through getList, so each selection fetches the data again for
                // the current scope instead of re-sorting rows already held.
                clickProperty(null);
            }
        });
        rvLeft.setAdapter(leftAdapter);

        // First load, which uses index 0, points per game.
        clickProperty(null);

        adapter = new LeagueTeamStatisticsRightAdapter(mTeamStatistics);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position matches mTeamStatistics because the adapter shows that list in its
                // sorted order.
                JumpHelper.jump2TeamDetail(currActivity, teamViewModel.ballType, mTeamStatistics.get(position).team.id);
            }
        });
        rvRight.setAdapter(adapter);
    }

    private void getList() {
        // Removing first keeps repeated calls from stacking observers; a newly added observer also
        // receives the latest scope value if one is already set, which starts the fetch at once.
        teamViewModel.basketScopeLiveData.removeObservers(this);
        teamViewModel.basketScopeLiveData.observe(this, new Observer<GetBasketCompetitionScopeResponse>() {
            @Override
            public void onChanged(GetBasketCompetitionScopeResponse response) {
                getListInner(response.curScope);
            }
        });
    }

    private void getListInner(int scope) {
        GetBasketballCompetitionCommonRequest request = new GetBasketballCompetitionCommonRequest();
        request.competitionId = teamViewModel.id;
        // The season entity on the shared view model must be set before this runs.
        request.seasonId = teamViewModel.currSeasonEntity.id;
        request.scope = scope;
        statisticViewModel.getBasketCompetitionStatisticsTeam(getRxActivity(), request).subscribe(new CommonObserver<GetBasketballCompetitionTeamStatisticsResponse>() {
            @Override
            public void onSuccess(GetBasketballCompetitionTeamStatisticsResponse response) {
                // The response can arrive after the view is destroyed, and the empty view lookup
                // needs a live view.
                if (getView() == null) {
                    return;
                }
                // An empty result shows the empty view and clears the old rows, so the table never
                // shows the previous scope's teams.
                if (response.list == null || response.list.size() == 0) {
                    getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    mTeamStatistics.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                    // The list is non-empty here, so clickProperty sorts and shows it instead of
                    // fetching again.
                    clickProperty(response.list);
                }
            }
        });
    }

    void clickProperty(List<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean> list) {
        // Null or empty means there is nothing to show yet, so a fetch is started; a non-empty
        // list is sorted and shown.
        if (list == null || list.size() == 0) {
            getList();
            return;
        }
        // Sorting runs first because it sets propertyValue on each bean, which the adapter then
        // reads for display.
        sortList(list);
        mTeamStatistics.clear();
        mTeamStatistics.addAll(list);
        adapter.setProperty(selectIndex);
        adapter.notifyDataSetChanged();
    }

    private void sortList(List<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean> list) {
        for (GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean statisticsBean : list) {
            double propertyValue = 0;
            // A team with zero matches is divided by 1, so 84 points over 0 matches scores 84
            // instead of causing a division by zero.
            int match = statisticsBean.matches == 0 ? 1 : statisticsBean.matches;
            switch (selectIndex) {
                case 0:
                    // For example, 2150 points over 25 matches gives 86.0.
                    propertyValue = (1.0 * statisticsBean.points) / match;
                    break;
                case 1:
                    propertyValue = (1.0 * statisticsBean.pointsAgainst) / match;
                    break;
                case 2:
                    propertyValue = (1.0 * statisticsBean.rebounds) / match;
                    break;
                case 3:
                    propertyValue = (1.0 * statisticsBean.assists) / match;
                    break;
                case 4:
                    propertyValue = (1.0 * statisticsBean.blocks) / match;
                    break;
                case 5:
                    propertyValue = (1.0 * statisticsBean.steals) / match;
                    break;
                case 6:
                    // Cases 6, 8 and 10 use accuracy getters on the bean, and cases 7 and 9 use
                    // raw totals that are not divided by matches.
                    propertyValue = statisticsBean.getFieldGoalsAccuracy();
                    break;
                case 7:
                    propertyValue = statisticsBean.threePointersTotal;
                    break;
                case 8:
                    propertyValue = statisticsBean.getThreePointersAccuracy();
                    break;
                case 9:
                    propertyValue = statisticsBean.freeThrowsScored;
                    break;
                case 10:
                    propertyValue = statisticsBean.getFreeThrowsAccuracy();
                    break;
            }
            // Stored on the bean itself so the comparator and the right adapter read the same
            // value.
            statisticsBean.propertyValue = propertyValue;
        }
        // Highest value first
        Collections.sort(list, new Comparator<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean>() {
            @Override
            public int compare(GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean o1, GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean o2) {
                // Descending order: with o1 at 80.5 and o2 at 92.0, x is 11.5 and 1 is returned,
                // so o2 is placed first.
                double x = o2.propertyValue - o1.propertyValue;
                if (x == 0) {
                    return 0;
                } else if (x > 0) {
                    return 1;
                }
                return -1;
            }
        });
    }
}
