/*
 * Shows one match's statistics. When the base fragment calls onLoadData, it binds the views, fills
 * the table of type titles and fetches statistics through the view model for the match id held by
 * the shared match view model. After the first successful response it registers a local broadcast
 * receiver. Live messages for the same match id then redraw the same views through
 * updateStatistics, and onDestroy unregisters the receiver. updateStatistics switches between the
 * empty view and the data view, fills the possession and shots header from fixed type codes, then
 * rebuilds one row for each statistic whose type has a title.
 */
package com.pelrorex.app.ui.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchStatisticsResponse;
import com.pelrorex.app.mqtt.FootballMatchMsg;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;
import com.pelrorex.app.util.LocalBroadCastUtils;

import java.util.List;

public class MatchStatisticsFragment extends BaseMatchFragment {

    MatchStatisticsViewModel statisticsViewModel;
    private RecyclerView rvType;
    private ProgressBar pbBallPossession;
    private TextView tvHomeBallPossession;
    private TextView tvAwayBallPossession;
    private TextView tvHomeShoot;
    private TextView tvAwayShoot;
    private ImageView ivMatchStatBg;
    private TextView tvHomeShotsOff;
    private TextView tvAwayShotsOff;
    private TextView tvHomeShotsOn;
    private TextView tvAwayShotsOn;
    private LinearLayout llInfo;
    private LinearLayout llDataView;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view model is scoped to this fragment. matchViewModel is read right after
        // super.onCreate, so the base class must have set it by then.
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_statistics;
    }

    @Override
    protected void onLoadData() {
        // The order matters: the response callback writes into these views and looks titles up in
        // arrayMap, so both must be ready before the fetch starts.
        initView(flContainer);
        initTitle();
        getMatchStatistics();
    }

    /**
     * The parameter hides the field of the same name, so every lookup goes through the container
     * that was passed in.
     */
    private void initView(View flContainer) {
        rvType = flContainer.findViewById(R.id.rv_type);
        pbBallPossession = flContainer.findViewById(R.id.pb_ball_possession);
        tvHomeBallPossession = flContainer.findViewById(R.id.tv_home_ball_possession);
        tvAwayBallPossession = flContainer.findViewById(R.id.tv_away_ball_possession);
        tvHomeShoot = flContainer.findViewById(R.id.tv_home_shoot);
        tvAwayShoot = flContainer.findViewById(R.id.tv_away_shoot);
        ivMatchStatBg = flContainer.findViewById(R.id.iv_match_stat_bg);
        tvHomeShotsOff = flContainer.findViewById(R.id.tv_home_shots_off);
        tvAwayShotsOff = flContainer.findViewById(R.id.tv_away_shots_off);
        tvHomeShotsOn = flContainer.findViewById(R.id.tv_home_shots_on);
        tvAwayShotsOn = flContainer.findViewById(R.id.tv_away_shots_on);
        llInfo = flContainer.findViewById(R.id.ll_info);
        llDataView = flContainer.findViewById(R.id.ll_data_view);
        emptyView = flContainer.findViewById(R.id.emptyView);
    }

    /**
     * Maps statistic type codes to row titles, and only types found here get a row in llInfo.
     * Codes 21, 22 and 25 are not keys, so shots and possession appear only in the header and
     * never as rows.
     */
    ArrayMap<Integer, String> arrayMap = new ArrayMap<>();

    /**
     * ArrayMap.put replaces the value of an existing key, so a repeated call still leaves the same
     * 24 entries.
     */
    private void initTitle() {
        arrayMap.put(1, "Goal");//进球
        arrayMap.put(2, "Corner");//角球
        arrayMap.put(3, "Yellow card");//黄牌
        arrayMap.put(4, "Red card");//红牌
        arrayMap.put(5, "Foul ball");//犯规
        arrayMap.put(6, "Free kick");//任意球
        arrayMap.put(7, "Goal kick");//球门球
        arrayMap.put(8, "Penalty");//点球
        arrayMap.put(9, "Substitution");//换人
        arrayMap.put(10, "Start");//开场
        arrayMap.put(11, "Midfield");//中场
        arrayMap.put(12, "End");//完场
        arrayMap.put(13, "Halftime score");//半场比分
        arrayMap.put(15, "Card upgrade confirmed");//红牌成立
        arrayMap.put(16, "Penalty missed");//罚失点球
        arrayMap.put(17, "Own goal");//乌龙
        arrayMap.put(19, "Injury time");//伤停补时
        arrayMap.put(23, "Attacks");//进攻
        arrayMap.put(24, "Dangerous Attack");//危险进攻
        arrayMap.put(26, "Overtime is over");//加时结束
        arrayMap.put(27, "Penalty kick ended");//点球大战结束
        arrayMap.put(28, "VAR(Video assistant referee)");//录像回看
        arrayMap.put(29, "Penalty(Penalty Shoot-out)");//点球
        arrayMap.put(30, "Penalty missed(Penalty Shoot-out)");//点球罚失
    }


    private void registerLocalReceiver() {
        // This action string must match the one checked in onReceive, or messages are never
        // handled.
        IntentFilter intentFilter = new IntentFilter("action_mqtt_football_match_msg");
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The cast assumes the sender put a FootballMatchMsg under "msgContent"; if the extra
            // is missing the result is null and is skipped below.
            if (TextUtils.equals(action, "action_mqtt_football_match_msg")) {
                FootballMatchMsg bean = (FootballMatchMsg) intent.getSerializableExtra("msgContent");
                if (bean == null) return;
                // Drops messages about other matches by comparing the message's id with the match
                // id of the shared view model.
                if (!TextUtils.equals(bean.data.id, matchViewModel.matchId)) return;
                List<MatchStatisticsResponse.Statistics> statistics = bean.data.stats;
                // An empty or missing list returns here instead of reaching updateStatistics, so a
                // live message never switches the screen to the empty view; only the first fetch
                // can.
                if(statistics==null ||statistics.isEmpty()){
                    return;
                }

                updateStatistics(statistics);

            }
        }
    };


    private void getMatchStatistics() {
        GetMatchHeaderRequest getMatchHeaderRequest = new GetMatchHeaderRequest();
        getMatchHeaderRequest.matchId = matchViewModel.matchId;
        // The result arrives in onSuccess below; no failure handling is overridden here.
        statisticsViewModel.getMatchStatistics(getRxActivity(), getMatchHeaderRequest)
                .subscribe(new CommonObserver<MatchStatisticsResponse>() {
            @Override
            public void onSuccess(MatchStatisticsResponse matchStatisticsResponse) {
                if (matchStatisticsResponse == null) return;
                // If the fragment was destroyed before the response arrived, nothing is drawn and
                // no receiver is registered after onDestroy has already run.
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                List<MatchStatisticsResponse.Statistics> statistics = matchStatisticsResponse.statistics;
                // A null or empty list shows the empty view here, and the receiver is still
                // registered after it.
                updateStatistics(statistics);
                //数据加载完成后注册监听数据变化广播
                registerLocalReceiver();
            }
        });
    }

    /**
     * The early return on empty input leaves the header and rows untouched, so they keep whatever
     * an earlier call wrote.
     */
    private void updateStatistics(List<MatchStatisticsResponse.Statistics> statistics) {
        if(statistics == null || statistics.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            llDataView.setVisibility(View.GONE);
            return;
        }else{
            emptyView.setVisibility(View.GONE);
            llDataView.setVisibility(View.VISIBLE);
        }
        //填充数据
        MatchStatisticsResponse.Statistics ballPossession = getStatisticBean(25, statistics);//持球率

        // Both values get a % suffix and the bar takes the home value: with home 58 and away 42
        // you see "58%", "42%" and progress 58. If type 25 is missing, the previous values stay.
        if (ballPossession != null) {
            tvHomeBallPossession.setText(ballPossession.home+"%");
            tvAwayBallPossession.setText(ballPossession.away+"%");
            pbBallPossession.setProgress(ballPossession.home);
        }

        MatchStatisticsResponse.Statistics shotsOn = getStatisticBean(21, statistics);//射正
        MatchStatisticsResponse.Statistics shotsOff = getStatisticBean(22, statistics);//射偏

        // The four shot counts update only when both type 21 and type 22 are present; if either is
        // missing, all four keep their old text.
        if (shotsOn != null&& shotsOff!=null) {
            tvHomeShotsOn.setText(shotsOn.home+"");
            tvHomeShotsOff.setText(shotsOff.home+"");
            tvAwayShotsOn.setText(shotsOn.away+"");
            tvAwayShotsOff.setText(shotsOff.away+"");
        }

        // The rows are cleared first, so repeated updates from broadcasts replace them instead of
        // stacking.
        llInfo.removeAllViews();
        for (MatchStatisticsResponse.Statistics statistic : statistics) {
            String title = arrayMap.get(statistic.type);
            if(title==null) continue;
            View statItem = View.inflate(currActivity, R.layout.item_match_stat, null);
            TextView tvHome = statItem.findViewById(R.id.tv_home);
            TextView tvTitle = statItem.findViewById(R.id.tv_title);
            TextView tvAway = statItem.findViewById(R.id.tv_away);

            // Only the larger side is tinted, and equal values leave both plain. For example, 5
            // against 3 tints the home cell.
            if (statistic.home > statistic.away) {
                tvHome.setBackgroundResource(R.color.color_c7e4fd);
            } else if (statistic.away > statistic.home) {
                tvAway.setBackgroundResource(R.color.color_fde9c7);
            }
            tvHome.setText(statistic.home + "");
            tvTitle.setText(arrayMap.get(statistic.type));
            tvAway.setText(statistic.away + "");

            llInfo.addView(statItem);
        }
    }

    /**
     * A linear scan that returns the first entry with the given type, or null when none matches.
     */
    private MatchStatisticsResponse.Statistics getStatisticBean(int type, List<MatchStatisticsResponse.Statistics> statistics) {
        for (MatchStatisticsResponse.Statistics statistic : statistics) {
            if (type == statistic.type) {
                return statistic;
            }
        }
        return null;
    }

    /**
     * Left empty, so a refresh request from the base class does nothing here.
     */
    @Override
    protected void refresh() {
    }

}
