/*
 * Shows a team's per-player statistics as two linked lists: a left list of stat categories and a
 * right list of players ranked by the chosen stat. A competition spinner and a season spinner that
 * depends on it filter the right list. onLoadData binds the views, builds the category list and
 * fetches competitions; picking a competition rebuilds the season spinner, and picking a season or
 * tapping a category calls getList with the key at selectedTypePosition. getList reads the fields
 * competitions, seasons and the selected positions, so it does nothing until both spinners have
 * data. Team id and ball type come from the activity-scoped TeamViewModel.
 */
package com.pelrorex.app.ui.team.football;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.GsonUtils;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.GetTeamStatisticRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.team.GetTeamCompetitionResponse;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTeamStatistics2Response;
import com.pelrorex.app.ui.league.football.adapter.LeaguePlayerStatisticsRightAdapter;
import com.pelrorex.app.ui.player.adapter.PlayerLeagueAdapter;
import com.pelrorex.app.ui.team.adapter.TeamPlayerLeagueAdapter;
import com.pelrorex.app.ui.team.adapter.TeamPlayerStatisticsLeftAdapter;
import com.pelrorex.app.ui.team.vm.TeamStatisticViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamPlayerStatisticsFragment extends BaseFragment {
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private TextView tvType;
    private LinearLayout llFilter;
    List<String> typeList;
    int selectedTypePosition = 0;

    TeamViewModel teamViewModel;
    TeamStatisticViewModel statisticViewModel;

    ImageView ivLeague;
    AppCompatSpinner spinnerLeague;
    AppCompatSpinner spinnerYear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so it is the same instance other fragments of that activity get,
        // while statisticViewModel below is scoped to this fragment alone.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(TeamStatisticViewModel.class);
        // Copied once at creation, so the shared model's ballType must already be set when this
        // fragment is created.
        statisticViewModel.ballType = teamViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_player_statistics;
    }

    @Override
    protected void onLoadData() {
        // initView must run before initData, because initData writes to tvType and rvLeft.
        initView(flContainer);
        initData();
    }

    private void initView(View view) {
        rvLeft = view.findViewById(R.id.rv_left);
        rvRight = view.findViewById(R.id.rv_right);
        tvType = view.findViewById(R.id.tv_type);
        llFilter = view.findViewById(R.id.ll_filter);

        ivLeague = view.findViewById(R.id.iv_league);
        spinnerLeague = view.findViewById(R.id.spinner_league);
        spinnerYear = view.findViewById(R.id.spinner_year);
    }

    private void initData() {
        tvType.setText("#    " + StringLanguageUtil.getString(R.string.players));
        // Keys are matched case-insensitively against the JSON field names of each player bean in
        // getList, e.g. "keyPasses" is looked up as "keypasses". Index i here must stay paired
        // with index i of names below (18 entries each) and with the indices listed in
        // perPositionList.
        typeList = Arrays.asList("goals", "assists", "scoringFrequencyFiveGoals", "shots", "passesAccuracy",
                "keyPasses", "longBallsAccuracy", "crossesAccuracy", "tackles", "interceptions", "clearances",
                "blockedShots", "saves", "minutesPlayed",
                "yellowCards", "redCards", "fouls", "wasFouled"
        );
        // Labels in the same order as typeList; a click position in the left list is used directly
        // as an index into typeList.
        List<Integer> names = Arrays.asList(R.string.goals, R.string.assists, R.string.scoringFrequencyFiveGoals, R.string.total_shots, R.string.accurate_passes,
                R.string.key_passes, R.string.accurate_long_balls, R.string.accurate_crosses,
                R.string.tackles, R.string.interceptions,
                R.string.clearances, R.string.blockedShots, R.string.saves, R.string.minutes_played,
                R.string.yellow_cards, R.string.red_cards, R.string.fouls, R.string.wasFouled);
        TeamPlayerStatisticsLeftAdapter leftAdapter = new TeamPlayerStatisticsLeftAdapter(names);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept so that a later season change reloads the same stat rather than the first
                // one.
                selectedTypePosition = position;
                leftAdapter.setSelectedIndex(position);
                leftAdapter.notifyDataSetChanged();
                getList(typeList.get(position));
            }
        });
        rvLeft.setAdapter(leftAdapter);

        // No stat is loaded here; the first getList call comes from the season spinner's selection
        // callback once competitions arrive.
        getSelector();
    }
    /**
     * Stays null until the competitions response arrives; getList treats null as not ready.
     */
    List<SimpleCompetitionEntity> competitions;
    int selectedLeaguePosition = 0;
    List<SeasonEntity> seasons;
    int selectedSeasonPosition = 0;

    private void getTeamInfo(String url) {
        statisticViewModel.getTeamInfo(getRxActivity(), new GetTeamBaseRequest(teamViewModel.teamId))
                .subscribe(new CommonObserver<GetTeamInfoResponse>() {
                    @Override
                    public void onSuccess(GetTeamInfoResponse response) {
                    }
                });
    }

    private void getSelector() {
        statisticViewModel.getCompetitions(getRxActivity(), new GetTeamBaseRequest(teamViewModel.teamId))
                .subscribe(new CommonObserver<GetTeamCompetitionResponse>() {
                    @Override
                    public void onSuccess(GetTeamCompetitionResponse response) {
                        // On a null response the spinners stay empty and competitions stays null,
                        // so getList returns early on every call.
                        if (response == null) {
                            return;
                        }
                        competitions = response.competitions;
                        TeamPlayerLeagueAdapter adapter = new TeamPlayerLeagueAdapter(getActivity(),
                                TeamPlayerLeagueAdapter.parse(competitions));
                        adapter.setDropDownViewResource(R.layout.item_player_spinner);
                        spinnerLeague.setAdapter(adapter);
                        spinnerLeague.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedLeaguePosition = position;
                                // selectedSeasonPosition keeps its old value until the season
                                // spinner reports a selection, which is why getList bounds-checks
                                // it against this new list.
                                seasons = competitions.get(position).seasons;
                                // 同步改变下拉框的图片
                                CommonImageLoader.load(TeamPlayerStatisticsFragment.this.getActivity(), competitions.get(position).icon,
                                        R.drawable.ic_default_common, ivLeague);
                                // 同步改变下拉框的年
                                ArrayAdapter adapter1 = new ArrayAdapter(getActivity(), R.layout.item_player_spinner,
                                        PlayerLeagueAdapter.parseSeason(seasons));
                                adapter1.setDropDownViewResource(R.layout.item_player_spinner);
                                // A new adapter and a new listener are installed on each
                                // competition pick, so the season list always belongs to the
                                // current competition.
                                spinnerYear.setAdapter(adapter1);
                                spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        selectedSeasonPosition = position;

                                        // Every season selection reloads with the stat
                                        // currently selected in the left list.
                                        getList(typeList.get(selectedTypePosition));
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Selecting position 0 leads, through the spinners' selection callbacks,
                        // to the first competition and season being chosen and so to the first
                        // getList call.
                        spinnerLeague.setSelection(0);
                        spinnerYear.setSelection(0);
                    }
                });
    }

    /**
     * Indices into typeList whose value is divided by p.court to give a per-unit figure: 3 to 12
     * cover shots through saves, 16 and 17 are fouls and wasFouled. Goals, assists,
     * scoringFrequencyFiveGoals, minutesPlayed and the card counts (0, 1, 2, 13, 14, 15) are shown
     * as raw totals.
     */
    List<Integer> perPositionList = Arrays.asList(3,4,5,6,7,8,9,10,11,12,16,17);
    private void getList(final String property) {
        GetTeamStatisticRequest request = new GetTeamStatisticRequest(teamViewModel.teamId);
        // Does nothing until competitions and seasons are loaded and both selected positions are
        // in range.
        if (competitions == null || seasons == null || selectedLeaguePosition >= competitions.size()
                || selectedSeasonPosition >= seasons.size()) {
            return;
        }
        // Both ids come from the current spinner positions, already checked to be in range above.
        request.competitionId = competitions.get(selectedLeaguePosition).id;
        request.seasonId = seasons.get(selectedSeasonPosition).id;
        statisticViewModel.getTeamStatistics2(getRxActivity(), request)
                .subscribe(new CommonObserver<GetTeamStatistics2Response>() {
                    @Override
                    public void onSuccess(GetTeamStatistics2Response resp) {
                        if (resp == null) {
                            return;
                        }
                        // indexOf gives -1 for a key not in typeList, which is not in
                        // perPositionList, so such a key is shown as a raw total.
                        final boolean isPerValue = perPositionList.contains(typeList.indexOf(property));
                        // 加载到类型数据里面去
                        for (GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean p : resp.playerStatistics) {
                            String value = "";
                            int x = -1;
                            try {
                                // The whole bean is serialized with Gson and lowercased so the
                                // lowercased property matches its field name; optInt yields 0 when
                                // the key is absent or not numeric, so an unknown stat shows as 0.
                                x = new JSONObject(GsonUtils.getJsonByObj(p).toLowerCase()).optInt(
                                        property.toLowerCase());
                                // value holds the decimal text of x, e.g. "12".
                                value += x;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Goals show the penalty count in brackets when both are non-zero,
                            // e.g. 5 goals with 2 penalties gives "5(2)". Because that text is not
                            // a number, the sort key is taken from p.goals directly.
                            if (property.equalsIgnoreCase("goals")) {
                                if (p.goals != 0 && p.penalty != 0) {
                                    value += "(" + p.penalty + ")";
                                }
                                p.propertyValue = p.goals;
                            } else {
                                if (isPerValue) {
                                    if (p.court > 0) {
                                        // Example: 12 shots with p.court of 8 gives 12 / 8 = 1.5,
                                        // which is passed to NumberUtil.get1Dot; its text is
                                        // parsed back into a double for sorting on the next step.
                                        value = NumberUtil.get1Dot(Double.parseDouble(value) / p.court);
                                    } else {
                                        // A p.court of 0 or less avoids dividing by zero and shows
                                        // "0.0".
                                        value = "0.0";
                                    }
                                }
                                p.propertyValue = Double.parseDouble(value);
                            }

                            // propertyShowValue is the text the right adapter shows, and
                            // propertyValue is the number it is sorted by.
                            p.propertyShowValue = value;
                        }
                        // ps is the same list object as resp.playerStatistics, sorted in place, so
                        // a click position in the right list indexes the sorted order in the click
                        // handler below.
                        final List<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean> ps = resp.playerStatistics;
                        if (property.equalsIgnoreCase("goals")) {
                            // Order comes from NumberUtil.getCompareResult on propertyValue; when
                            // goals tie, players with fewer penalties come first.
                            Collections.sort(ps,
                                    new Comparator<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean>() {
                                @Override
                                public int compare(GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean p1,
                                                   GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean p2) {
                                    int r = NumberUtil.getCompareResult(p1.propertyValue, p2.propertyValue);
                                    if (r != 0) {
                                        return r;
                                    }
                                    return p1.penalty - p2.penalty;
                                }
                            });
                        } else {
                            Collections.sort(ps,
                                    new Comparator<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean>() {
                                @Override
                                public int compare(GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean p1,
                                                   GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean p2) {
                                    return NumberUtil.getCompareResult(p1.propertyValue, p2.propertyValue);
                                }
                            });
                        }
                        LeaguePlayerStatisticsRightAdapter adapter = new LeaguePlayerStatisticsRightAdapter(
                                ps);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // Opens the tapped player's detail page using the list position,
                                // which matches the sorted order.
                                JumpHelper.jump2PlayerDetail(currActivity, teamViewModel.ballType,
                                        resp.playerStatistics.get(position).player.id);
                            }
                        });
                        // The adapter gets the stat key and the per-unit flag so it knows which
                        // value to show for each row.
                        adapter.setProperty(property, isPerValue);
                        rvRight.setAdapter(adapter);
                    }
                });
    }

}
