/*
 * Shows the header of a tennis match and a set of tabs for its detail page. getHeaderData fetches
 * the header through the shared OtherMatchViewModel and stores the response there. On each
 * successful fetch it fills the title and team rows, redraws the status and score lines with
 * updateMatchState, rebuilds the tabs and subscribes to MQTT once. An MQTT message for this match
 * repeats the fetch without a loading dialog. A main-thread Handler drives a one-second countdown
 * before the start, and onDestroy clears it.
 */
package com.pelrorex.app.ui.match.other.tennis;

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
import java.util.LinkedHashMap;
import java.util.List;

public class TennisMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Held here so the header callbacks and updateMatchState read and write the same instance that
     * createOtherMatchViewModel returns.
     */
    private OtherMatchViewModel matchViewModel;
    /**
     * Bound to the main looper so the countdown Runnable can touch views; every pending post is
     * cleared before each redraw and in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // ViewModelProvider scoped to this activity, so fragments that ask with the same activity
        // get this same instance and its headerResponse.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean showLoadingDialog) {
        // Each successful response runs the full refresh, including addFragment, on the first load
        // and on every MQTT-triggered reload.
        matchViewModel.getMatchHeader(this, request, showLoadingDialog).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                // Stored before updateMatchState runs, because that method and the countdown read
                // statusId, scores and matchTime from headerResponse, not from the response
                // argument.
                matchViewModel.headerResponse = response;
                handleHeader(response);
                updateMatchState(false);
                addFragment();
                // Guards against a second subscription when an MQTT message leads back into this
                // callback.
                if (!isSubscribeMqtt) {
                    subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                }
            }
        });
    }

    private void handleHeader(TennisMatchResponse response) {
        //联赛名称+时间
        tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));

        //主队
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);

        //客队
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        // The animation label shows only when mlive is exactly 1 and is hidden for any other
        // value.
        tvTeamNameRight.setText(response.awayTeam.name);
        //动画
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws the status text and the two score lines from headerResponse; the updateTime argument
     * is not read in the body.
     */
    private void updateMatchState(boolean updateTime) {
        // Drops the countdown left by the previous call so that two tickers never run at once.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");
        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;
        String statusDesc = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);
        // Ticks once per second and reposts itself without limit. statusId is captured when the
        // Runnable is built, but matchTime is read again on each tick.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    int matchTime = matchViewModel.headerResponse.matchTime;
                    int currTime = (int) (System.currentTimeMillis() / 1000L);
                    // The time is in epoch seconds. When timeDiff is zero or negative the text is
                    // left as it is, but the Runnable still reposts.
                    int timeDiff = matchTime - currTime;
                    if (timeDiff > 0) {
                        //超过1天显示天数
                        int day = timeDiff / 3600 / 24;
                        // Rounds up to whole days, for example timeDiff 90000 gives day 1 and
                        // shows "in 2 days".
                        if (day >= 1) {
                            tvScore1.setText("in " + (day + 1) + " days");
                        } else {//未开始时间倒计时
                            // For example timeDiff 3725 gives minute 62, then hour 1, minute 2 and
                            // second 5, and shows "01:02:05".
                            int minute = timeDiff / 60;
                            int hour = minute / 60;
                            minute = minute % 60;
                            int second = timeDiff % 60;
                            String hourStr = hour >= 10 ? hour + "" : "0" + hour;
                            String minuteStr = minute >= 10 ? minute + "" : "0" + minute;
                            String secondStr = second >= 10 ? second + "" : "0" + second;
                            tvScore1.setText(hourStr + ":" + minuteStr + ":" + secondStr);
                        }
                    }
                }
                handler.postDelayed(this, 1000L);
            }
        };

        if (statusId == 1) {
            //NOT STARTED
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusDesc);
        }
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // The first tick runs one second later; until then tvScore1 stays empty because it was
            // cleared above.
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            Gson gson = new Gson();
            // Scores are JSON mapping keys such as "ft", "p1" and "pt" to a [home, away] pair.
            // "ft", once present, has two entries.
            LinkedHashMap<String, List<String>> scoreData = gson.fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
            // Gson returns null for null or empty JSON, and then both score lines keep their
            // cleared text and their earlier visibility.
            if (scoreData != null) {
                tvScore1.setVisibility(View.VISIBLE);
                if (scoreData.get("ft") != null) {
                    tvScore1.setText(scoreData.get("ft").get(0) + " - " + scoreData.get("ft").get(1));
                }
                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                    //当前局
                    int currSet = 0;
                    // Maps live status ids to set numbers, for example 53 gives set 3. Any other
                    // live id leaves currSet at 0, so the lookup below asks for "p0".
                    int[] liveStatusArr = new int[]{51, 52, 53, 54, 55};
                    for (int i = 0; i < liveStatusArr.length; i++) {
                        if (statusId == liveStatusArr[i]) {
                            currSet = i + 1;
                            break;
                        }
                    }
                    List<String> set;
                    // Shows the current set as "home : away" and then appends the current game
                    // points, so p3 ["4","3"] with pt ["30",""] becomes "4 : 3(30 : 0)".
                    if ((set = scoreData.get("p" + currSet)) != null) {
                        tvScore2.setVisibility(View.VISIBLE);
                        tvScore2.setText(set.get(0) + " : " + set.get(1));
                        List<String> pt = scoreData.get("pt");
                        String score1 = "0";
                        String score2 = "0";
                        // An empty point value shows as "0". The pt list is read at both indexes,
                        // so it must have two entries.
                        if (pt != null) {
                            score1 = TextUtils.isEmpty(pt.get(0)) ? "0" : pt.get(0);
                            score2 = TextUtils.isEmpty(pt.get(1)) ? "0" : pt.get(1);
                        }
                        tvScore2.append("(" + score1 + " : " + score2 + ")");
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            }
        } else {
            // For a status that is neither not started, live nor ended, no score is shown.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // Tabs are paired by index, so each title must be added in the same step as its fragment.
        List<Fragment> fragmentList = new ArrayList<>();//注意顺序,需要与title对应
        List<String> titleList = new ArrayList<>();
        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new TennisOverviewFragment());
        titleList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        // The odds tab depends on AppConfig, so the analysis tab's position changes with that
        // setting.
        if (AppConfig.isShowOdds()) {
            titleList.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }
        titleList.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());
        initFragment(fragmentList, titleList);
    }

    @Override
    protected void mqttCallback(String topic) {
        // The topic is matched against the match id, and only a message for this match triggers a
        // reload.
        if (TextUtils.equals(topic, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the self-reposting countdown so it stops touching the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
