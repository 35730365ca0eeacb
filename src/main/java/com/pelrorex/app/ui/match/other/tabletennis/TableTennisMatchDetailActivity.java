/*
 * Shows a table tennis match's header and hosts its tabs. getHeaderData loads the header through
 * OtherMatchViewModel and stores it in headerResponse. handleHeader then fills the title, logos
 * and team names. updateMatchState shows either a per-second countdown to the start or the total
 * and current-game scores parsed from the scores JSON, and addFragment builds the tab pages. Each
 * MQTT callback for this match repeats the whole load without a loading indicator.
 */
package com.pelrorex.app.ui.match.other.tabletennis;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.ui.match.MatchChatFragment;
import com.pelrorex.app.ui.match.MatchUtils;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchActivity;
import com.pelrorex.app.ui.match.other.common.OtherMatchH2HFragment;
import com.pelrorex.app.ui.match.other.common.OtherMatchOddFragment;
import com.pelrorex.app.ui.match.other.vm.BaseOtherMatchViewModel;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.OtherBallStatusHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 乒乓球 比赛详细页面
 */
public class TableTennisMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Owns the countdown loop on the main thread; updateMatchState and onDestroy clear it, so at
     * most one countdown keeps reposting at a time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Scoped to this activity, so TableTennisOverviewFragment, which asks ViewModelProvider on
        // its activity for the same class, gets this instance and reads the headerResponse stored
        // here.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    /**
     * Runs on the first load and from mqttCallback. The response is stored in the view model
     * before the redraw because updateMatchState reads headerResponse from there, not from the
     * argument; a null response changes nothing.
     */
    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean showLoading) {
        matchViewModel.getMatchHeader(this, request, showLoading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        if (response == null) {
                            return;
                        }
                        matchViewModel.headerResponse = response;
                        handleHeader(response);
                        // Runs after every successful load, so the countdown or scores always
                        // follow the newest status; addFragment below also reruns on MQTT
                        // refreshes.
                        updateMatchState(false);

                        // 添加fragment
                        addFragment();

                        // Skipped once isSubscribeMqtt is set, so later loads do not subscribe
                        // again.
                        if (!isSubscribeMqtt) {
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }


    /**
     * 处理头部数据
     */
    private void handleHeader(TennisMatchResponse response) {
        // The title has two lines: the tournament name, then the match time formatted by
        // MatchUtils.
        tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateMatchState(boolean stateChanged) {
        // Drops any countdown queued by an earlier call, so refreshes do not stack several loops.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");
        // The status is captured once per call; the runnable re-reads matchTime on each tick but
        // keeps this status until the next call.
        int statusId = matchViewModel.headerResponse.statusId;
        String scoreStr = matchViewModel.headerResponse.scores;
        String matchStatus = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // Seconds left until the match time in epoch seconds; at zero or below the
                    // text stays as last set while the loop keeps reposting.
                    int totalSeconds = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000);
                    if (totalSeconds > 0) {
                        // 先获取天 如果大于1天 只显示多少天  如果小于 则显示时分秒
                        int days = totalSeconds / 60 / 60 / 24;
                        if (days >= 1) {
                            // Example: 90061 seconds gives days = 1, shown as in 2 days.
                            tvScore1.setText("in " + (days + 1) + " days");
                        } else {
                            // 显示小时
                            int minutes = totalSeconds / 60;
                            int hours = minutes / 60;
                            minutes = minutes % 60;
                            // 显示秒
                            totalSeconds = totalSeconds % 60;
                            String hoursText = hours >= 10 ? hours + "" : "0" + hours;
                            String minutesText = minutes >= 10 ? minutes + "" : "0" + minutes;
                            String secondsText = totalSeconds >= 10 ? totalSeconds + "" : "0" + totalSeconds;
                            // Example: 3725 seconds gives minutes 62, hours 1, minutes 2 and
                            // seconds 5, shown as 01:02:05, each part zero-padded to two digits.
                            tvScore1.setText(hoursText + ":" + minutesText + ":" + secondsText);
                        }
                    }
                }
                // Reposts itself every second; only the handler cleanup ends the loop.
                handler.postDelayed(this, 1000);
            }
        };
        if (statusId == 1) {
            // 未开赛
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            // 设置比赛状态
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(matchStatus);
        }

        if (statusId == 1) {
            // 未开赛 显示距离多久开赛
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // 每一秒 执行一次runnable
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // 已完场/进行中的比赛才显示比分
            Gson gson = new Gson();
            // Gson returns null for a null or empty scores string, and the score views then keep
            // their cleared text.
            LinkedHashMap<String, List<String>> map = gson.fromJson(scoreStr, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
            if (map != null){
                tvScore1.setVisibility(View.VISIBLE);
                // 设置总比分
                List<String> total = map.get("ft");
                if (total != null) {
                    // Each entry holds home then away, e.g. [3, 1] shows 3 - 1.
                    tvScore1.setText(total.get(0) + " - " + total.get(1));
                }

                // 进行中 设置当前小节比分
                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                    // 需要做一个映射关系
                    // 51 331 代表第一局
                    // 52 332 代表第二局
                    // 53 333 代表第三局
                    int innings = 1;
                    List<List<Integer>> list = Arrays.asList(
                            Arrays.asList(51, 331),
                            Arrays.asList(52, 332),
                            Arrays.asList(53, 333),
                            Arrays.asList(54, 334),
                            Arrays.asList(55, 335),
                            Arrays.asList(56, 336),
                            Arrays.asList(57));
                    // The game number is the matching entry's position plus one; status 332
                    // matches the second entry, giving p2. An unmatched status keeps game 1.
                    for (int i = 1; i <= list.size(); i++) {
                        if (list.get(i - 1).contains(statusId)){
                            innings = i;
                            break;
                        }
                    }

                    List<String> scoreItem = map.get("p" + innings);
                    if (scoreItem != null) {
                        tvScore2.setVisibility(View.VISIBLE);
                        // If that game's key is absent, the second score view is hidden instead.
                        tvScore2.setText(scoreItem.get(0) + " : " + scoreItem.get(1));
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            }


        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }


    /**
     * 添加fragment
     */
    @Override
    protected void addFragment() {
        // Titles and fragments are appended in pairs so each title lines up with its page:
        // overview, chat, odds only when AppConfig allows it, then analysis with the H2H page.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new TableTennisOverviewFragment());
        titleList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        if (AppConfig.isShowOdds()) {
            titleList.add(StringLanguageUtil.getString(R.string.res_Odds));
            // 赔率页面
            fragmentList.add(new OtherMatchOddFragment());
        }
        titleList.add(StringLanguageUtil.getString(R.string.res_analysis));
        // h2h
        fragmentList.add(new OtherMatchH2HFragment());

        initFragment(fragmentList, titleList);
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Ignores other matches' ids; TextUtils.equals also tolerates null.
        if (TextUtils.equals(matchId, matchViewModel.matchId)){
            getHeaderData(createRequest(), false);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting countdown so it no longer touches views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
