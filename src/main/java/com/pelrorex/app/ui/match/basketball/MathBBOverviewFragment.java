/*
 * Fills a basketball match overview screen: a per-period scoreboard with totals, counts for
 * three-point, two-point and free-throw shots, fouls, and paired bars for rebounds and turnovers.
 * onLoadData creates two fragment-scoped view models, binds the views, draws the scoreboard from
 * the header already held in the shared matchViewModel, starts two asynchronous requests for live
 * stats and team stats, then listens for pushed match messages. A pushed message for the same
 * match id overwrites the score and status in that shared header, redraws the scoreboard, applies
 * the pushed stat rows and refetches team stats. The receiver stays registered until onDestroy.
 */
package com.pelrorex.app.ui.match.basketball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.StartYuanView;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBRealTimeResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBTeamStatResponse;
import com.pelrorex.app.mqtt.BasketballMatchMsg;
import com.pelrorex.app.ui.match.BaseMatchOverviewFragment;
import com.pelrorex.app.ui.match.vm.MatchOverviewViewModel;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;
import com.pelrorex.app.util.LocalBroadCastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no data of its own beyond view references and two view models; all match state is read
 * from matchViewModel.headerResponse, which this fragment also writes when a push arrives.
 */
public class MathBBOverviewFragment extends BaseMatchOverviewFragment {

    /**
     * Scoreboard views: for each period one label plus a home and an away score, then overtime and
     * total rows.
     */
    private LinearLayout llScores;
    private ImageView ivHomeTeamFlag;
    private ImageView ivAwayTeamFlag;
    private TextView tvQ1;
    private TextView tvHomeQ1Score;
    private TextView tvAwayQ1Score;
    private TextView tvQ2;
    private TextView tvHomeQ2Score;
    private TextView tvAwayQ2Score;
    private TextView tvQ3;
    private TextView tvHomeQ3Score;
    private TextView tvAwayQ3Score;
    private TextView tvQ4;
    private TextView tvHomeQ4Score;
    private TextView tvAwayQ4Score;
    /**
     * Container of the overtime row; updateMatchScore makes it visible or GONE, depending on the
     * status and the fifth score entries.
     */
    private LinearLayout llOverTime;
    private TextView tvOt;
    private TextView tvHomeOtScore;
    private TextView tvAwayOtScore;
    private TextView tvHomeTotalScore;
    private TextView tvAwayTotalScore;

    /**
     * Each shot row has one shared bar fed a home percentage, while rebounds and turnovers have a
     * separate ProgressBar per side.
     */
    private TextView tvHome2Points;
    private StartYuanView pb2Points;
    private TextView tvAway2Points;
    private TextView tvHome3Points;
    private StartYuanView pb3Points;
    private TextView tvAway3Points;
    private TextView tvHomeFreeThrows;
    private StartYuanView pbFreeThrows;
    private TextView tvAwayFreeThrows;
    private TextView tvHomeRebounds;
    private ProgressBar pbHomeRebounds;
    private TextView tvAwayRebounds;
    private ProgressBar pbAwayRebounds;
    private TextView tvHomeFoul;
    private TextView tvAwayFoul;
    private TextView tvHomeTurnovers;
    private ProgressBar pbHomeTurnovers;
    private TextView tvAwayTurnovers;
    private ProgressBar pbAwayTurnovers;

    /**
     * Created in onLoadData with ViewModelProvider(this), so they are scoped to this fragment, not
     * to the match screen.
     */
    MatchOverviewViewModel overviewViewModel;
    MatchStatisticsViewModel statisticsViewModel;

    @Override
    protected void onLoadData() {
        // ballType is copied from the shared model before any request is made through these view
        // models.
        overviewViewModel = new ViewModelProvider(this).get(MatchOverviewViewModel.class);
        overviewViewModel.ballType = matchViewModel.ballType;
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;

        // Must run before the calls below, since each of them writes to the view fields that
        // initView assigns.
        this.initView(flContainer);

        // The scoreboard is drawn synchronously from the existing header; the two requests that
        // follow fill the stat rows whenever they return.
        updateMatchScore();
        getRealTime();
        getMatchStatistics();
        // 监听Mqtt推送消息
        registerLocalReceiver();
        showAd();
    }

    /**
     * Looks up every view inside flContainer by id from the layout returned by getLayoutId; a
     * missing id would leave its field null.
     */
    private void initView(View flContainer) {
        llScores = flContainer.findViewById(R.id.ll_scores);
        ivHomeTeamFlag = flContainer.findViewById(R.id.iv_home_team_flag);
        ivAwayTeamFlag = flContainer.findViewById(R.id.iv_away_team_flag);
        tvQ1 = flContainer.findViewById(R.id.tv_q_1);
        tvHomeQ1Score = flContainer.findViewById(R.id.tv_home_q_1_score);
        tvAwayQ1Score = flContainer.findViewById(R.id.tv_away_q_1_score);
        tvQ2 = flContainer.findViewById(R.id.tv_q_2);
        tvHomeQ2Score = flContainer.findViewById(R.id.tv_home_q_2_score);
        tvAwayQ2Score = flContainer.findViewById(R.id.tv_away_q_2_score);
        tvQ3 = flContainer.findViewById(R.id.tv_q_3);
        tvHomeQ3Score = flContainer.findViewById(R.id.tv_home_q_3_score);
        tvAwayQ3Score = flContainer.findViewById(R.id.tv_away_q_3_score);
        tvQ4 = flContainer.findViewById(R.id.tv_q_4);
        tvHomeQ4Score = flContainer.findViewById(R.id.tv_home_q_4_score);
        tvAwayQ4Score = flContainer.findViewById(R.id.tv_away_q_4_score);
        llOverTime = flContainer.findViewById(R.id.ll_overTime);
        tvOt = flContainer.findViewById(R.id.tv_ot);
        tvHomeOtScore = flContainer.findViewById(R.id.tv_home_ot_score);
        tvAwayOtScore = flContainer.findViewById(R.id.tv_away_ot_score);
        tvHomeTotalScore = flContainer.findViewById(R.id.tv_home_total_score);
        tvAwayTotalScore = flContainer.findViewById(R.id.tv_away_total_score);
        tvHome2Points = flContainer.findViewById(R.id.tv_home_2_points);
        pb2Points = flContainer.findViewById(R.id.pb_2_points);
        tvAway2Points = flContainer.findViewById(R.id.tv_away_2_points);
        tvHome3Points = flContainer.findViewById(R.id.tv_home_3_points);
        pb3Points = flContainer.findViewById(R.id.pb_3_points);
        tvAway3Points = flContainer.findViewById(R.id.tv_away_3_points);
        tvHomeFreeThrows = flContainer.findViewById(R.id.tv_home_free_throws);
        pbFreeThrows = flContainer.findViewById(R.id.pb_free_throws);
        tvAwayFreeThrows = flContainer.findViewById(R.id.tv_away_free_throws);
        tvHomeRebounds = flContainer.findViewById(R.id.tv_home_rebounds);
        pbHomeRebounds = flContainer.findViewById(R.id.pb_home_rebounds);
        pbAwayRebounds = flContainer.findViewById(R.id.pb_away_rebounds);
        tvAwayRebounds = flContainer.findViewById(R.id.tv_away_rebounds);
        tvHomeFoul = flContainer.findViewById(R.id.tv_home_foul);
        tvHomeTurnovers = flContainer.findViewById(R.id.tv_home_Turnovers);
        pbHomeTurnovers = flContainer.findViewById(R.id.pb_home_Turnovers);
        pbAwayTurnovers = flContainer.findViewById(R.id.pb_away_Turnovers);
        tvAwayTurnovers = flContainer.findViewById(R.id.tv_away_Turnovers);
        tvAwayFoul = flContainer.findViewById(R.id.tv_away_foul);
    }

    /**
     * The action string must match the one onReceive checks, or no message gets past that check.
     */
    private void registerLocalReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_mqtt_basketball_match_msg");
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, filter);
    }

    /**
     * Handles pushed basketball messages; it reads the payload from the "msgContent" extra and
     * drops messages for other match ids.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action_mqtt_basketball_match_msg")) {
                BasketballMatchMsg basketballMatchMsg = (BasketballMatchMsg) intent.getSerializableExtra("msgContent");
                if (basketballMatchMsg == null) {
                    return;
                }
                // 是否是同一场比赛
                if (!TextUtils.equals(basketballMatchMsg.data.id, matchViewModel.matchId)) {
                    return;
                }
                // Writes the pushed scores into the shared header object itself, so later redraws
                // keep them; the status is replaced only when the message carries one.
                if (basketballMatchMsg.data.score != null) {
                    MatchHeaderResponse headerResponse = matchViewModel.headerResponse;
                    if (basketballMatchMsg.data.matchStatus != null) {
                        headerResponse.statusId = basketballMatchMsg.data.matchStatus;
                    }
                    headerResponse.homeScores = basketballMatchMsg.data.getHomeScores();
                    headerResponse.awayScores = basketballMatchMsg.data.getAwayScores();

                    updateMatchScore();
                }
                // Pushed stats use the same [key, home, away] rows as the real-time response;
                // rebounds and turnovers are not read from the push but refetched by
                // getMatchStatistics.
                List<List<Double>> stats = basketballMatchMsg.data.stats;
                if (stats == null || stats.isEmpty()) {
                    return;
                }
                updateRealTime(stats);
                getMatchStatistics();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same activity and receiver instance as registration, so the receiver is removed
        // when the fragment is destroyed.
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    /**
     * Redraws team logos and the period table from matchViewModel.headerResponse; it returns early
     * when no header has been loaded yet.
     */
    private void updateMatchScore() {
        MatchHeaderResponse headerResponse = matchViewModel.headerResponse;
        if (headerResponse == null) {
            return;
        }
        CommonImageLoader.load(headerResponse.homeTeam.logo, ivHomeTeamFlag);
        CommonImageLoader.load(headerResponse.awayTeam.logo, ivAwayTeamFlag);

        int status = headerResponse.statusId;
        List<Integer> homeScores = headerResponse.homeScores;
        List<Integer> awayScores = headerResponse.awayScores;
        boolean hasOverTime = false;
        // Only statuses 2 through 11 update the table; any other status leaves logos loaded and
        // the table untouched.
        if (status > 1 && status <= 11) {
            if (status == 9) {
                hasOverTime = true;
            }
            // For statuses 10 and 11 the overtime row appears only when either side has a nonzero
            // fifth score entry, so both lists must hold at least five entries here.
            if (status == 10 || status == 11) {
                boolean hasScored = (homeScores.get(4) != 0) || awayScores.get(4) != 0;
                if (hasScored) {
                    hasOverTime = true;
                }
            }
            if (hasOverTime) {
                llOverTime.setVisibility(View.VISIBLE);
            } else {
                llOverTime.setVisibility(View.GONE);
            }
            // Index of the period in progress; periods before it are shown as finished
            int qIndex;
            // Example: status 5 gives qIndex 1, so Q1 is coloured as finished, Q2 is red, and Q3,
            // Q4 and overtime are blank; status 10 or 11 gives 5, marking all five periods as
            // finished.
            if (status < 4) {
                qIndex = 0;
            } else if (status < 6) {
                qIndex = 1;
            } else if (status < 8) {
                qIndex = 2;
            } else if (status < 9) {
                qIndex = 3;
            } else if (status == 9) {
                qIndex = 4;
            } else {
                qIndex = 5;
            }
            // One row per period holding label, home score and away score; the total row has a
            // null label, which is never touched because labels are coloured only for i up to 4.
            List<List<TextView>> views = Arrays.asList(
                    Arrays.asList(tvQ1, tvHomeQ1Score, tvAwayQ1Score),
                    Arrays.asList(tvQ2, tvHomeQ2Score, tvAwayQ2Score),
                    Arrays.asList(tvQ3, tvHomeQ3Score, tvAwayQ3Score),
                    Arrays.asList(tvQ4, tvHomeQ4Score, tvAwayQ4Score),
                    Arrays.asList(tvOt, tvHomeOtScore, tvAwayOtScore),
                    Arrays.asList(null, tvHomeTotalScore, tvAwayTotalScore)
            );
            @ColorInt
            int normal = getResources().getColor(R.color.color_333333);
            @ColorInt
            int gray = getResources().getColor(R.color.color_999999);
            @ColorInt
            int red = getResources().getColor(R.color.color_c02023);
            for (int i = 0; i < views.size(); i++) {
                List<TextView> item = views.get(i);
                if (i <= 4) {
                    Integer homeScore = homeScores.get(i);
                    Integer awayScore = awayScores.get(i);
                    // Finished period: label gray, higher score dark and lower score gray, a tie
                    // leaves both dark. Example: 25 to 20 shows home dark and away gray.
                    if (i < qIndex) {
                        item.get(0).setTextColor(gray);
                        if (homeScore > awayScore) {
                            item.get(1).setTextColor(normal);
                            item.get(2).setTextColor(gray);
                        } else if (homeScore == awayScore) {
                            item.get(1).setTextColor(normal);
                            item.get(2).setTextColor(normal);
                        } else {
                            item.get(1).setTextColor(gray);
                            item.get(2).setTextColor(normal);
                        }
                        item.get(1).setText("" + homeScore);
                        item.get(2).setText("" + awayScore);
                    } else if (i == qIndex) {
                        item.get(0).setTextColor(red);
                        item.get(1).setTextColor(red);
                        item.get(2).setTextColor(red);
                        item.get(1).setText("" + homeScore);
                        item.get(2).setText("" + awayScore);
                    } else {
                        item.get(0).setTextColor(gray);
                        item.get(1).setText("");
                        item.get(2).setText("");
                    }
                } else {
                    // Totals add every entry of each list, not just the first five. Example: home
                    // [20, 18, 22, 25, 0] gives 85.
                    int homeSum = 0;
                    for (Integer integer : homeScores) {
                        homeSum += integer;
                    }
                    int awaySum = 0;
                    for (Integer integer : awayScores) {
                        awaySum += integer;
                    }
                    item.get(1).setText("" + homeSum);
                    item.get(2).setText("" + awaySum);
                }
            }
        }
    }

    /**
     * Fetches the live stat rows once on load; a failed request is ignored, so the rows keep
     * whatever text they had.
     */
    private void getRealTime() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        overviewViewModel.getMatchRealtime(getRxActivity(), request).subscribe(new CommonObserver<MatchBBRealTimeResponse>() {
            @Override
            public void onSuccess(MatchBBRealTimeResponse data) {
                if (data == null) {
                    return;
                }
                List<List<Double>> listList = data.getListList();
                updateRealTime(listList);
            }

            @Override
            public void onFailed(HttpRespException e) {

            }
        });
    }

    /**
     * Each row is [key, home, away] as doubles, truncated with intValue; keys 1 to 3 set text and
     * a bar percentage, key 5 sets foul text only, and other keys are skipped.
     */
    private void updateRealTime(List<List<Double>> listList) {
        if (listList == null) {
            return;
        }
        for (List<Double> gameStat : listList) {
            // 1:3分、2:2分、3:罚篮、5:犯规
            Integer key = gameStat.get(0).intValue();
            Integer homeValue = gameStat.get(1).intValue();
            Integer awayValue = gameStat.get(2).intValue();
            switch (key) {
                case 1: {
                    tvHome3Points.setText("" + homeValue);
                    tvAway3Points.setText("" + awayValue);
                    // Home share of the combined count: home 6 and away 4 give 6 / 10 * 100 = 60;
                    // with both zero the division yields NaN, which the int cast turns into 0.
                    int percent = (int) (1.0 * homeValue / (homeValue + awayValue) * 100);
                    pb3Points.startView(percent);
                    break;
                }
                case 2: {
                    tvHome2Points.setText("" + homeValue);
                    tvAway2Points.setText("" + awayValue);
                    int percent = (int) (1.0 * homeValue / (homeValue + awayValue) * 100);
                    pb2Points.startView(percent);
                    break;
                }
                case 3: {
                    tvHomeFreeThrows.setText("" + homeValue);
                    tvAwayFreeThrows.setText("" + awayValue);
                    int percent = (int) (1.0 * homeValue / (homeValue + awayValue) * 100);
                    pbFreeThrows.startView(percent);
                    break;
                }
                case 5: {
                    tvHomeFoul.setText("" + homeValue);
                    tvAwayFoul.setText("" + awayValue);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Loads per-team rebounds and turnovers; there is no failure handler, so on error the bars
     * keep their previous state.
     */
    private void getMatchStatistics() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        statisticsViewModel.getMatchBBStatistics(getRxActivity(), request).subscribe(new CommonObserver<MatchBBTeamStatResponse>() {
            @Override
            public void onSuccess(MatchBBTeamStatResponse data) {
                if (data == null || data.teamStats == null || data.teamStats.isEmpty()) {
                    return;
                }
                MatchBBTeamStatResponse.TeamStatsBean homeTeamStat = data.teamStats.get(0);
                MatchBBTeamStatResponse.TeamStatsBean awayTeamStat;
                // The response order is not relied on: the first entry is home only if its team id
                // equals the header's home team id, otherwise the two entries are swapped.
                if (TextUtils.equals(homeTeamStat.team.id, matchViewModel.headerResponse.homeTeam.id)) {
                    awayTeamStat = data.teamStats.get(1);
                } else {
                    awayTeamStat = homeTeamStat;
                    homeTeamStat = data.teamStats.get(1);
                }
                tvHomeRebounds.setText("" + homeTeamStat.rebounds);
                // Both bars of a pair share the combined total as maximum, so their lengths
                // compare directly. Example: rebounds 30 and 20 give max 50 with progress 30 and
                // 20.
                pbHomeRebounds.setMax(homeTeamStat.rebounds + awayTeamStat.rebounds);
                pbHomeRebounds.setProgress(homeTeamStat.rebounds);

                tvAwayRebounds.setText("" + awayTeamStat.rebounds);
                pbAwayRebounds.setMax(homeTeamStat.rebounds + awayTeamStat.rebounds);
                pbAwayRebounds.setProgress(awayTeamStat.rebounds);

                tvHomeTurnovers.setText("" + homeTeamStat.turnovers);
                pbHomeTurnovers.setMax(homeTeamStat.turnovers + awayTeamStat.turnovers);
                pbHomeTurnovers.setProgress(homeTeamStat.turnovers);

                tvAwayTurnovers.setText("" + awayTeamStat.turnovers);
                pbAwayTurnovers.setMax(homeTeamStat.turnovers + awayTeamStat.turnovers);
                pbAwayTurnovers.setProgress(awayTeamStat.turnovers);
            }
        });
    }

    /**
     * Nothing is reloaded here; updates come from the initial requests and from pushed messages.
     */
    @Override
    protected void refresh() {

    }

    /**
     * Supplies the top ad view from the inflated container; showAd in onLoadData runs after
     * initView, once flContainer is in use.
     */
    @Override
    protected ImageAdView getTopAdImageView() {
        return flContainer.findViewById(R.id.idv_top);
    }

    /**
     * Supplies the bottom ad view, looked up the same way as the top one.
     */
    @Override
    protected ImageAdView getBottomAdImageView() {
        return flContainer.findViewById(R.id.idv_bottom);
    }

    /**
     * Layout that holds every id looked up in initView and by both ad getters.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_bb_gai_kuang;
    }
}
