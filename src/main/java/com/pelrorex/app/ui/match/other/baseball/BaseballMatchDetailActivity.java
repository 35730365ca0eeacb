/*
 * Shows the header of a baseball match screen and chooses its tabs. getHeaderData fetches the
 * header and stores it in the view model's headerResponse. It then fills the title and team rows
 * (handleHeader), the status and score lines (updateMatchState) and the tabs (addFragment), and
 * subscribes to MQTT while isSubscribeMqtt is false. Each MQTT callback for the same match id
 * calls getHeaderData again without a loading indicator, so the score lines are redrawn from the
 * newest response. Before a match starts, a runnable on the main-thread handler updates a
 * countdown text once a second until it is removed.
 */
package com.pelrorex.app.ui.match.other.baseball;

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
 * 棒球详情
 */
public class BaseballMatchDetailActivity extends BaseOtherMatchActivity {

    /**
     * Activity-scoped view model, assigned in createOtherMatchViewModel; every other method here
     * reads matchId, ballType and headerResponse through it, so it must be assigned before they
     * run.
     */
    private OtherMatchViewModel matchViewModel;
    /**
     * Main-looper handler that only ever holds the countdown runnable; updateMatchState and
     * onDestroy remove all its callbacks, so a new update never leaves an older countdown ticking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // ViewModelProvider(this) scopes the instance to this activity, so a fragment that asks
        // the activity's provider for OtherMatchViewModel gets the same object and sees the same
        // headerResponse.
        return matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean showLoading) {

        matchViewModel.getMatchHeader(this, request, showLoading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        // Stored before the UI calls because updateMatchState reads statusId,
                        // scores and matchTime from headerResponse, not from the response
                        // parameter.
                        matchViewModel.headerResponse = response;
                        handleHeader(response);
                        // A failure while drawing the status is logged and swallowed so the tabs
                        // and the MQTT subscription below are still set up.
                        try {
                            updateMatchState(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        addFragment();
                        // The flag keeps later refreshes that arrive through mqttCallback from
                        // subscribing a second time.
                        if (!isSubscribeMqtt) {
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }

    private void handleHeader(TennisMatchResponse response) {
        // The title has two lines: the tournament name, then the match time as formatted by
        // MatchUtils.
        tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        // The animation label shows only when mlive equals 1; any other value hides it.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }


    private void updateMatchState(boolean isRefresh) {

        // Drops any countdown posted by an earlier call before the texts are reset, so only the
        // current status drives the score line.
        handler.removeCallbacksAndMessages(null);

        tvMatchStatus.setText("");

        tvScore1.setText("");
        tvScore2.setText("");

        // statusId is captured by the runnable below, while matchTime is re-read from
        // headerResponse on every tick.
        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;

        String matchStatusDesc = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Status 1 is the not-started state. countDown is the number of seconds until
                // matchTime, compared with the clock in whole seconds. From one day up, the text
                // adds one to the whole days: 90000 s gives day 1 and shows "in 2 days". Below a
                // day, it shows zero-padded hours, minutes and seconds: 3725 s shows 01:02:05.
                // Once countDown is 0 or less, the text keeps its last value.
                if (statusId == 1) {
                    // 未开始
                    int countDown = matchViewModel.headerResponse.matchTime - ((int) (System.currentTimeMillis() / 1000L));
                    if (countDown > 0) {
                        int day = countDown / 86400;
                        if (day >= 1) {
                            tvScore1.setText("in " + (day + 1) + " days");
                        } else {
                            int hour = countDown / 60 / 60;
                            int minute = countDown / 60 % 60;
                            int second = countDown % 60;
                            String hourStr = hour >= 10 ? hour + "" : "0" + hour;
                            String minuteStr = minute >= 10 ? minute + "" : "0" + minute;
                            String secondStr = second >= 10 ? second + "" : "0" + second;
                            tvScore1.setText(hourStr + ":" + minuteStr + ":" + secondStr);
                        }
                    }
                }
                // Reposts itself every second whichever branch ran, so ticking continues until
                // removeCallbacksAndMessages is called.
                handler.postDelayed(this, 1000);
            }
        };

        // The status text is hidden before the match starts, since the countdown takes its place.
        if (statusId == 1) {
            // 未开始
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(matchStatusDesc);
        }

        // 未开始的比赛
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // The first tick comes after one second, so tvScore1 stays empty until then.
            handler.postDelayed(task, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {

            try {
                // scores is a JSON object of string pairs keyed by period. The "ft" pair (home
                // first, then away) is shown as "home - away". A null or malformed string, or a
                // missing "ft" key, throws into the catch below, leaving the score text empty as
                // cleared above.
                Gson gson = new Gson();
                LinkedHashMap<String, List<String>> scoreMap = gson.fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());

                tvScore1.setVisibility(View.VISIBLE);
                tvScore1.setText(scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1));

                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {

                    // Each inner list holds the live status ids of one period, and its 1-based
                    // position picks the score key "p"+index. For example, status 436 sits in the
                    // third list and selects "p3", and 421 sits in the tenth and selects "p10". An
                    // id found in no list keeps index 1.
                    List<List<Integer>> statusList = Arrays.asList(
                            Arrays.asList(432, 452, 433, 453),
                            Arrays.asList(434, 454, 435, 455),
                            Arrays.asList(436, 456, 437, 457),
                            Arrays.asList(438, 458, 439, 459),
                            Arrays.asList(440, 460, 411, 461),
                            Arrays.asList(412, 462, 413, 463),
                            Arrays.asList(414, 464, 415, 465),
                            Arrays.asList(416, 466, 417, 467),
                            Arrays.asList(418, 468, 419, 469),
                            Arrays.asList(420, 470, 421)
                    );

                    int currIndex = 1;
                    for (int i = 1; i <= statusList.size(); i++) {
                        List<Integer> list = statusList.get(i - 1);
                        if (list.contains(statusId)) {
                            currIndex = i;
                            break;
                        }
                    }

                    // A missing period pair hides the second score line rather than failing; a
                    // present one shows as "home : away".
                    List<String> scoreList = scoreMap.get("p" + currIndex);
                    if (scoreList != null) {
                        tvScore2.setVisibility(View.VISIBLE);
                        tvScore2.setText(scoreList.get(0) + " : " + scoreList.get(1));
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }
                } else {
                    tvScore2.setVisibility(View.GONE);
                }

                // Repeats the full-score and current-period rendering above, run only when the
                // parsed map is non-null.
                if (scoreMap != null) {
                    tvScore1.setVisibility(View.VISIBLE);
                    tvScore1.setText(scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1));

                    if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {

                        List<List<Integer>> statusList = Arrays.asList(
                                Arrays.asList(432, 452, 433, 453),
                                Arrays.asList(434, 454, 435, 455),
                                Arrays.asList(436, 456, 437, 457),
                                Arrays.asList(438, 458, 439, 459),
                                Arrays.asList(440, 460, 411, 461),
                                Arrays.asList(412, 462, 413, 463),
                                Arrays.asList(414, 464, 415, 465),
                                Arrays.asList(416, 466, 417, 467),
                                Arrays.asList(418, 468, 419, 469),
                                Arrays.asList(420, 470, 421)
                        );

                        int currIndex = 1;
                        for (int i = 1; i <= statusList.size(); i++) {
                            List<Integer> list = statusList.get(i - 1);
                            if (list.contains(statusId)) {
                                currIndex = i;
                                break;
                            }
                        }

                        List<String> scoreList = scoreMap.get("p" + currIndex);
                        if (scoreList != null) {
                            tvScore2.setVisibility(View.VISIBLE);
                            tvScore2.setText(scoreList.get(0) + " : " + scoreList.get(1));
                        } else {
                            tvScore2.setVisibility(View.GONE);
                        }
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Statuses that are not "not started", live or ended show no score at all.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void addFragment() {

        // Titles and fragments are appended in the same order, so index i of tabList labels index
        // i of fragmentList when initFragment pairs them.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();

        tabList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new BaseballOverviewFragment());

        tabList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));

        // The odds tab sits between chat and analysis only when AppConfig.isShowOdds() is true, so
        // the analysis tab lands at index 3 or 2.
        if (AppConfig.isShowOdds()) {
            tabList.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }

        tabList.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());

        initFragment(fragmentList, tabList);
    }


    @Override
    protected void mqttCallback(String matchId) {
        // Updates for other matches are ignored; a match update refreshes the header without a
        // loading indicator.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            // 刷新头部数据
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the countdown runnable so it stops reposting itself and touching views once the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
