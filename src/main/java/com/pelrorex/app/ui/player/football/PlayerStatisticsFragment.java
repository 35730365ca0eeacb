/*
 * Shows a player's statistics for one competition and season chosen from two spinners. initData
 * first fetches the selector data, and choosing a league fills the season spinner from that
 * league's seasons. Choosing a season calls getStatistic, which sends the player, competition and
 * season ids. handleResponse then rebuilds four sections of label and value rows from the
 * response. The listeners and getStatistic share state through seasonList, seasons and the
 * selected positions, so a league must be picked before a season request can be built.
 */
package com.pelrorex.app.ui.player.football;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.GetPlayerStatisticRequest;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.GetPlayerStatisticResponse;
import com.pelrorex.app.ui.player.adapter.PlayerLeagueAdapter;
import com.pelrorex.app.ui.player.vm.PlayerStatisticViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

public class PlayerStatisticsFragment extends BaseSurveyFragment {

    /**
     * Activity-scoped so the playerId set by the host is shared; statisticViewModel is per
     * fragment.
     */
    PlayerViewModel viewModel;
    PlayerStatisticViewModel statisticViewModel;

    private RecyclerView rvLeft;
    AppCompatSpinner spinnerLeague;
    AppCompatSpinner spinnerYear;
    ImageView ivLeague;
    ImageView ivTeam;
    TextView tvTeamAvg;
    TextView tvMatches;
    TextView tvTeam;
    TextView tvOffensive;
    TextView tvDefense;
    TextView tvOther;
    LinearLayout llMatches;
    LinearLayout llOffensive;
    LinearLayout llDefense;
    LinearLayout llOther;


    /**
     * League entries from the selector response, each with a logo and its seasons; the league
     * spinner's position indexes into this list.
     */
    List<GetPlayerSelectorResponse.SelectorItem> seasonList;
    /**
     * Seasons of the currently selected league; getStatistic reads the competition and season ids
     * from it at selectedSeasonPosition.
     */
    List<SeasonEntity> seasons;
    int selectedLeaguePosition = 0;
    int selectedSeasonPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        statisticViewModel = new ViewModelProvider(this).get(PlayerStatisticViewModel.class);
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
        // initView must run first because initData's callbacks write to the spinners and image
        // view it looks up.
        initData();
    }

    // 初始化控件
    private void initView(View view) {
        ivLeague = view.findViewById(R.id.iv_league);
        spinnerLeague = view.findViewById(R.id.spinner_league);
        spinnerYear = view.findViewById(R.id.spinner_year);

        ivTeam = view.findViewById(R.id.iv_team);
        tvTeamAvg = view.findViewById(R.id.tv_avg);
        tvMatches = view.findViewById(R.id.tv_matches);
        tvOffensive = view.findViewById(R.id.tv_offensive);

        llMatches = view.findViewById(R.id.ll_matches);
        llOffensive = view.findViewById(R.id.ll_offensive);
        llDefense = view.findViewById(R.id.ll_defense);
        llOther = view.findViewById(R.id.ll_other);
    }

    void initData() {
        GetPlayerBaseRequest request = new GetPlayerBaseRequest(viewModel.playerId);
        statisticViewModel.getSelector(getRxActivity(), request).subscribe(new CommonObserver<GetPlayerSelectorResponse>() {
            @Override
            public void onSuccess(GetPlayerSelectorResponse response) {

                seasonList = response.seasonList;
                PlayerLeagueAdapter Adapter = new PlayerLeagueAdapter(getActivity(), PlayerLeagueAdapter.parse(seasonList));
                //为适配器设置下拉菜单样式
                Adapter.setDropDownViewResource(R.layout.item_player_spinner);
                //将适配器添加到spinner中去
                spinnerLeague.setAdapter(Adapter);
                spinnerLeague.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedLeaguePosition = position;
                        // seasons is updated before the year spinner is rebuilt, so the next
                        // season pick reads its ids from this league.
                        seasons = seasonList.get(position).seasons;

                        CommonImageLoader.load(seasonList.get(position).competitionLogo, ivLeague);

                        // Each league change installs a fresh adapter and listener on the year
                        // spinner, replacing the previous ones, so season positions always refer
                        // to the current league's seasons.
                        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_player_spinner, PlayerLeagueAdapter.parseSeason(seasonList.get(position).seasons));
                        //为适配器设置下拉菜单样式
                        Adapter.setDropDownViewResource(R.layout.item_player_spinner);
                        //将适配器添加到spinner中去
                        spinnerYear.setAdapter(Adapter);
                        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedSeasonPosition = position;
                                // Each season selection sends a new statistics request built from
                                // the current league's seasons.
                                getStatistic();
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

                // Asks both spinners for their first entry so the screen starts on the first
                // league and season.
                spinnerLeague.setSelection(0);
                spinnerYear.setSelection(0);
            }
        });
    }

    void getStatistic() {
        GetPlayerStatisticRequest request = new GetPlayerStatisticRequest();
        request.playerId = viewModel.playerId;
        // The competition id is read from the season entry, not from the league entry.
        request.competitionId = seasons.get(selectedSeasonPosition).competitionId;
        request.seasonId = seasons.get(selectedSeasonPosition).id;
        statisticViewModel.getStatistics(getRxActivity(), request).subscribe(new CommonObserver<GetPlayerStatisticResponse>() {
            @Override
            public void onSuccess(GetPlayerStatisticResponse response) {
                handleResponse(response);
            }
        });
    }

    private void handleResponse(GetPlayerStatisticResponse response) {
        // count is the match total with zero replaced by 1, so the divisions below never divide by
        // zero. For example, with court 0 and 12 accurate passes, the value shown is 12 divided by
        // 1.
        int count = response.matches.court == 0 ? 1 : response.matches.court;
        // Each section is cleared before its rows are added, so switching season replaces the rows
        // instead of appending to them.
        llMatches.removeAllViews();
        llMatches.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.total_played), "" + response.matches.court));
        llMatches.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.started), "" + response.matches.first));
        llMatches.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.minutes_per_game), "" + response.matches.minutesPlayed));

        llOffensive.removeAllViews();
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.goals_pk), "" + response.attacking.goals));
        // The assist value is multiplied by the match count and truncated to int. For example,
        // assist 0.45 with court 10 gives 4.5, which is shown as 4.
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.assists), "" + (int) (response.passes.assist * count)));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.goals_frequency), "" + response.attacking.goalFrequency));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.goals_per), "" + response.attacking.goalPerGame));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.shots_per_game), "" + response.attacking.shotPerGame));
        // Accurate passes here, and blocked shots below, are divided by count and formatted by
        // NumberUtil.get1Dot. For example, 45 passes over 10 matches gives 4.5 before formatting.
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.accurate_passes_per), NumberUtil.get1Dot((response.passes.accuracyPasses.intValue() * 1.0) / count)));
        // This value and the remaining ones are shown as the response gives them, turned into text
        // by string concatenation.
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.key_pass_per), "" + response.passes.keyPasses));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.accurate_long_balls_per), "" + response.passes.longBallsAccuracyPerGame));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.accurate_crosses_per), "" + response.passes.crossesAccuracy));
        llOffensive.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.dribble_succ_per), "" + response.other.dribbleSuccPerGame));

        llDefense.removeAllViews();
        llDefense.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.tackles_per_game), response.defending.tackles + ""));
        llDefense.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.interceptions_per), response.defending.interceptions + ""));
        llDefense.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.Clearances_per_game), response.defending.clearances + ""));
        llDefense.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.blocked_shots_per_game), NumberUtil.get1Dot((response.other.blockedShots.intValue() * 1.0) / count)));

        llOther.removeAllViews();
        // Card counts are shown exactly as returned, without dividing by count.
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.yellow_cards), response.cards.yellowCards + ""));
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.second_yellow_cards), response.cards.yellow2RedCards + ""));
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.red_cards), response.cards.redCards + ""));
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.duels_won_per), response.other.duelsWon + ""));
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.Fouls_per_game), response.other.fouls + ""));
        llOther.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.wasFouled_per), response.other.wasFouled + ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_statistics;
    }

}
