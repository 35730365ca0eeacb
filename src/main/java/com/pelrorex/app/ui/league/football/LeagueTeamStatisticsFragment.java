/*
 * Shows a two-column team ranking for a league. The left list names the statistics, and picking
 * one requests that property for the current season. Each team bean is turned into JSON to read
 * that property, some values are divided by matches played, and the list is sorted and shown on
 * the right. typeList, textList and perPositionList all refer to the same index positions, so they
 * must change together.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelrorex.app.bean.response.competition.GetCompetitionTeamStatisticsResponse;
import com.pelrorex.app.ui.league.football.adapter.LeagueTeamStatisticsRightAdapter;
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

public class LeagueTeamStatisticsFragment extends BaseFragment {

    /**
     * Shared with the league activity, which supplies the competition id, current season and
     * ballType.
     */
    LeagueViewModel teamViewModel;
    LeagueStatisticViewModel statisticViewModel;

    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvType;
    private LinearLayout llFilter;

    /**
     * Property names sent as request.property and looked up in each team bean; index i must
     * describe the same statistic as textList index i.
     */
    List<String> typeList;

    /**
     * 需要用场均值的位置（typeList 下标）
     */
    List<Integer> perPositionList = Arrays.asList(2, 4, 5, 6, 7, 8, 10, 11, 12, 13, 16);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view models are set up in onCreate so they already exist when onLoadData runs.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(LeagueStatisticViewModel.class);
        statisticViewModel.ballType = teamViewModel.ballType;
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
        // This page has no filter, so that row is hidden and the header shows only the team column
        // title.
        llFilter.setVisibility(View.GONE);
        tvType.setText("#    " + StringLanguageUtil.getString(R.string.team));

        // 获取数据
        typeList = Arrays.asList(
                "goals", "ballPossession",
                "shots", "penalty", "cornerKicks", "passesAccuracy",
                "keyPasses", "longBallsAccuracy", "crossesAccuracy",

                "goalsAgainst", "tackles", "interceptions",
                "clearances", "blockedShots", "yellowCards", "redCards", "fouls");

        // Labels for the left list, 17 entries that match typeList by index: index 2 is shots and
        // index 16 is fouls, both of which perPositionList marks for per-game averages.
        List<Integer> textList = Arrays.asList(
                R.string.goals, R.string.ball_possession,
                R.string.shots_per_game, R.string.pernalties_awarded, R.string.corners_per_game, R.string.accurate_passes_per,
                R.string.key_pass_per, R.string.accurate_long_balls_per, R.string.accurate_crosses_per,

                R.string.goals_conceded, R.string.tackles_per_game, R.string.Intercept_per_game,
                R.string.Clearances_per_game, R.string.blocked_shots_per_game, R.string.yellow_cards, R.string.red_cards, R.string.Fouls_per_game);
        TeamPlayerStatisticsLeftAdapter leftAdapter = new TeamPlayerStatisticsLeftAdapter(textList);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is highlighted before the reload, and the right list is replaced only
                // when the new reply arrives.
                leftAdapter.setSelectedIndex(position);
                leftAdapter.notifyDataSetChanged();
                getList(typeList.get(position));
            }
        });
        rvLeft.setAdapter(leftAdapter);

        // The first load uses index 0, goals, which matches the left adapter's starting selection.
        getList(typeList.get(0));


    }

    /**
     * Without a current season, seasonId is left unset and only the competition id and property
     * are sent.
     */
    private void getList(String property) {
        GetCompetitionStatisticsRequest request = new GetCompetitionStatisticsRequest();
        request.competitionId = teamViewModel.id;
        if (teamViewModel.currSeasonEntity != null) {
            request.seasonId = teamViewModel.currSeasonEntity.id;
        }
        request.property = property;

        statisticViewModel.getCompetitionStatisticsTeam(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionTeamStatisticsResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionTeamStatisticsResponse resp) {
                        // 是否需要用场均值
                        int index = typeList.indexOf(property);
                        // The index is found again from the property name, so each name in
                        // typeList must be unique.
                        boolean needAverage = perPositionList.contains(index);

                        for (GetCompetitionTeamStatisticsResponse.TeamStatisticsBean p : resp.teamStatistics) {
                            String valueStr = "";
                            try {
                                // The whole bean JSON is lower-cased so the lookup ignores case:
                                // cornerKicks becomes cornerkicks on both sides. optInt returns 0
                                // when the key is absent.
                                JSONObject obj = new JSONObject(GsonUtils.getJsonByObj(p).toLowerCase());
                                valueStr = obj.optInt(property.toLowerCase()) + "";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (needAverage) {
                                // Per-game value: 45 corner kicks over 9 matches gives 5.0 before
                                // NumberUtil.get1Dot formats it.
                                valueStr = NumberUtil.get1Dot(Double.parseDouble(valueStr) / p.matches);
                            }

                            // propertyValue is the number used for sorting, and propertyShowValue
                            // is the text the right adapter shows.
                            p.propertyValue = Double.parseDouble(valueStr);
                            p.propertyShowValue = valueStr;
                        }

                        Collections.sort(resp.teamStatistics, new Comparator<GetCompetitionTeamStatisticsResponse.TeamStatisticsBean>() {
                            @Override
                            public int compare(GetCompetitionTeamStatisticsResponse.TeamStatisticsBean o1, GetCompetitionTeamStatisticsResponse.TeamStatisticsBean o2) {
                                // The order comes entirely from NumberUtil.getCompareResult on the
                                // numeric values.
                                return NumberUtil.getCompareResult(o1.propertyValue, o2.propertyValue);
                            }
                        });

                        // A new adapter is built for each reply; the click reads
                        // resp.teamStatistics after sorting, so the position matches the row
                        // shown.
                        LeagueTeamStatisticsRightAdapter adapter = new LeagueTeamStatisticsRightAdapter(resp.teamStatistics);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                JumpHelper.jump2TeamDetail(currActivity, teamViewModel.ballType, resp.teamStatistics.get(position).team.id);
                            }
                        });

                        // The adapter is told which property this list was built for.
                        adapter.setProperty(property);
                        rvRight.setAdapter(adapter);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_player_statistics;
    }

}
