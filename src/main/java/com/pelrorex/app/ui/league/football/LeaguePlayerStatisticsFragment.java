/*
 * Shows per-player league statistics in two panes: the left list picks one of 18 statistic keys,
 * and each pick requests player rows for that key and rebuilds the right list. The competition and
 * season are read from the activity-scoped LeagueViewModel when each request is built. Each row in
 * the response gets a display string and a numeric sort value. Goals get a penalty suffix, and
 * most rate keys are divided by the court count. For keys other than goals, rows with a zero value
 * are dropped. The list is then sorted and handed to a new right-hand adapter.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.GsonUtils;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.competition.GetCompetitionStatisticsRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.ui.league.football.adapter.LeaguePlayerStatisticsRightAdapter;
import com.pelrorex.app.ui.league.vm.LeagueStatisticViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.ui.team.adapter.TeamPlayerStatisticsLeftAdapter;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaguePlayerStatisticsFragment extends BaseFragment {
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvType;
    private LinearLayout llFilter;

    LeagueViewModel teamViewModel;
    LeagueStatisticViewModel statisticViewModel;
    List<String> typeList;
    /**
     * Holds indexes into typeList, not values. Positions 3 to 12, 16 and 17 (shots through saves,
     * then fouls and wasFouled) are shown divided by court. Goals, assists, goals3, minutesPlayed
     * and the card counts stay as totals. Reordering typeArr without updating this list changes
     * which keys are averaged.
     */
    List<Integer> perPositionList = Arrays.asList(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 16, 17);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity scope shares the competition id, season and ball type with the host's other
        // fragments, while the statistics model belongs to this fragment alone.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(LeagueStatisticViewModel.class);
    }

    @Override
    protected void onLoadData() {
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
        llFilter.setVisibility(View.GONE);
        tvType.setText("#    " + StringLanguageUtil.getString(R.string.players));
        // These keys are sent as request.property and read back from each row's JSON; goals3 is
        // handled specially in getList.
        String[] typeArr = new String[]{
                "goals", "assists", "goals3", "shots", "passesAccuracy", "keyPasses",
                "longBallsAccuracy", "crossesAccuracy", "tackles", "interceptions", "clearances", "blockedShots",
                "saves", "minutesPlayed", "yellowCards", "redCards", "fouls", "wasFouled"
        };
        typeList = Arrays.asList(typeArr);
        // Each label resource matches typeArr by position, so both lists must keep the same 18
        // entries in the same order. The left adapter's click index is used to pick from typeList.
        List<Integer> nameList = Arrays.asList(
                R.string.goals, R.string.assists, R.string.scoringFrequencyFiveGoals, R.string.total_shots, R.string.accurate_passes, R.string.key_passes,
                R.string.accurate_long_balls, R.string.accurate_crosses, R.string.tackles, R.string.interceptions, R.string.clearances,
                R.string.blockedShots, R.string.saves, R.string.minutes_played, R.string.yellow_cards, R.string.red_cards,
                R.string.fouls, R.string.wasFouled
        );
        TeamPlayerStatisticsLeftAdapter leftAdapter = new TeamPlayerStatisticsLeftAdapter(nameList);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Marks the row, redraws the whole left list, then reloads the right list. Earlier
                // requests are not cancelled, so whichever response arrives last sets the adapter.
                leftAdapter.setSelectedIndex(i);
                leftAdapter.notifyDataSetChanged();
                getList(typeList.get(i));
            }
        });
        rvLeft.setAdapter(leftAdapter);
        // The first load uses goals, the first key.
        getList(typeList.get(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_player_statistics;
    }

    private void getList(String str) {
        GetCompetitionStatisticsRequest request = new GetCompetitionStatisticsRequest();
        request.competitionId = teamViewModel.id;
        // Without a current season, the request goes out with seasonId unset.
        if (teamViewModel.currSeasonEntity != null) {
            request.seasonId = teamViewModel.currSeasonEntity.id;
        }

        // "goals3" is requested as "goals" and shown as five-goal scoring frequency
        boolean isSf5 = "goals3".equals(str);
        request.property = str;
        if (isSf5) {
            request.property = "goals";
        }

        statisticViewModel.getCompetitionStatisticsPlayer(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionPlayerStatisticsResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionPlayerStatisticsResponse response) {
                        // An empty result clears the list and reveals emptyView; any other hides
                        // it. getView() is checked because the view may be gone when the response
                        // arrives.
                        if (getView() == null) {
                            return;
                        }
                        if (response.playerStatistics == null || response.playerStatistics.isEmpty()) {
                            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                            rvRight.setAdapter(null);
                            return;
                        }
                        getView().findViewById(R.id.emptyView).setVisibility(View.GONE);

                        // Looked up by the original key, so goals3 (index 2) is never averaged
                        // even though it is requested as goals.
                        boolean needCaculate = perPositionList.contains(typeList.indexOf(str));
                        for (GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean playerStatistics : response.playerStatistics) {
                            String value = "";
                            try {
                                // Serializes the bean and lowercases the whole JSON so that a key
                                // such as keyPasses matches the lowercased property name. optInt
                                // gives 0 for a missing key, so value then becomes "0".
                                JSONObject jsonObject = new JSONObject(GsonUtils.getJsonByObj(playerStatistics).toLowerCase());
                                value += jsonObject.optInt(str.toLowerCase());

                                // For goals3, the JSON lookup is replaced by
                                // scoringFrequencyFiveGoals, with null shown as 0.
                                if (isSf5) {
                                    if (playerStatistics.scoringFrequencyFiveGoals == null) {
                                        value = "0";
                                    } else {
                                        value = playerStatistics.scoringFrequencyFiveGoals + "";
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // For plain goals, the display string gets the penalty count in
                            // brackets: 7 goals with 2 penalties shows 7(2). That string can't be
                            // parsed, so the sort value is taken from goals directly.
                            if (request.property.equalsIgnoreCase("goals") && !isSf5) {
                                if (playerStatistics.goals != 0 && playerStatistics.penalty != 0) {
                                    value += "(" + playerStatistics.penalty + ")";
                                }
                                playerStatistics.propertyValue = playerStatistics.goals;
                            } else {
                                // Averaged keys divide the total by court: 25 shots over 10 gives
                                // 2.5 before get1Dot formats it. A court of 0 shows 0.0 and no
                                // division happens.
                                if (needCaculate) {
                                    if (playerStatistics.court > 0) {
                                        value = NumberUtil.get1Dot(Double.parseDouble(value) / playerStatistics.court);
                                    } else {
                                        value = "0.0";
                                    }
                                }
                                // For every key other than plain goals, including goals3, the sort
                                // value is parsed from the final display string.
                                playerStatistics.propertyValue = Double.parseDouble(value);
                            }

                            playerStatistics.propertyShowValue = value;
                        }

                        // Goals rows are all kept, including zeros. Ties on goals are ordered with
                        // fewer penalties first.
                        if (str.equalsIgnoreCase("goals")) {
                            Collections.sort(response.playerStatistics, new Comparator<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean>() {
                                @Override
                                public int compare(GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean o1, GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean o2) {
                                    int res = NumberUtil.getCompareResult(o1.propertyValue, o2.propertyValue);
                                    if (res != 0) {
                                        return res;
                                    }
                                    return o1.penalty - o2.penalty;
                                }
                            });
                        } else {
                            // Other keys drop rows whose sort value is 0; walking backwards keeps
                            // the remaining indexes valid during removal.
                            for (int i = response.playerStatistics.size() - 1; i >= 0; i--) {
                                GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean playerStatistics = response.playerStatistics.get(i);
                                if (playerStatistics.propertyValue == 0) {
                                    response.playerStatistics.remove(playerStatistics);
                                }
                            }
                            Collections.sort(response.playerStatistics, new Comparator<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean>() {
                                @Override
                                public int compare(GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean o1, GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean o2) {
                                    int res = NumberUtil.getCompareResult(o1.propertyValue, o2.propertyValue);
                                    // goals3 flips the comparison, so five-goal frequency sorts in
                                    // the opposite direction to every other key.
                                    if (isSf5) {
                                        res *= -1;
                                    }
                                    return res;
                                }
                            });
                        }

                        // The adapter gets the same list that was filtered and sorted, so click
                        // positions index response.playerStatistics directly.
                        LeaguePlayerStatisticsRightAdapter adapter = new LeaguePlayerStatisticsRightAdapter(response.playerStatistics);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                // Opens the detail page of the clicked player, using the shared
                                // ball type.
                                JumpHelper.jump2PlayerDetail(currActivity, teamViewModel.ballType, response.playerStatistics.get(i).player.id);
                            }
                        });
                        // Passes the original key (goals3, not goals) and the averaging flag to
                        // the adapter for its display.
                        adapter.setProperty(str, needCaculate);
                        rvRight.setAdapter(adapter);
                    }

                });
    }

}
