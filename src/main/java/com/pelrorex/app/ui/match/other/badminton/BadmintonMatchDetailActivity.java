/*
 * Shows a badminton match screen: it requests the match header through the activity-scoped view
 * model, fills the title, team logos and names and the animation badge, then shows status and
 * score. Each successful header response stores the result on the view model, redraws the status
 * and score, rebuilds the tab fragments, and subscribes to MQTT while isSubscribeMqtt is false. An
 * MQTT callback for this match requests the header again, which repeats that path. A not-started
 * match gets a once-per-second countdown on a main-thread handler. Live or ended matches parse the
 * scores JSON for a total score and, when live, the current period.
 */
package com.pelrorex.app.ui.match.other.badminton;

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

public class BadmintonMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Assigned in createOtherMatchViewModel with an activity-scoped provider, so fragments that
     * call ViewModelProvider(getActivity()) share this instance and its headerResponse, matchId
     * and ballType.
     */
    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean first_loading) {
        matchViewModel.getMatchHeader(this, request, first_loading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse headerResponse) {
                        // Must be stored before updateMatchState runs, because that method reads
                        // the response from the view model and not from this parameter.
                        matchViewModel.headerResponse = headerResponse;
                        handleHeader(headerResponse);
                        updateMatchState(false);
                        addFragment();
                        if (!isSubscribeMqtt) {
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }

    private void handleHeader(TennisMatchResponse data) {
        if (null == data) {
            return;
        }
        // Title has two lines: the tournament name, then the match time formatted by MatchUtils.
        tvTitle.setText(data.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, data.matchTime));

        CommonImageLoader.load(currActivity, data.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(data.homeTeam.name);
        CommonImageLoader.load(currActivity, data.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(data.awayTeam.name);

        // The tvDonghua view is shown only when mlive equals 1.
        tvDonghua.setVisibility(data.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main looper so the countdown can write to views directly; all ticks share this
     * handler so one call can cancel them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    //更新状态&比分
    private void updateMatchState(boolean fromCallback) {
        // Drops any countdown posted by an earlier update, so repeated header refreshes never
        // leave several runnables ticking at once.
        handler.removeCallbacksAndMessages(null);

        // Texts are blanked first, so a null response, or a status that writes no score, leaves
        // the views empty.
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");
        if (null == matchViewModel.headerResponse) {
            return;
        }

        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;
        String statusDescription = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);
        // Reposts itself every 1000 ms until the handler is cleared. It writes text only while the
        // captured statusId is 1 and the start time is still ahead, so after kickoff the last
        // value stays on screen.
        Runnable countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    long now = System.currentTimeMillis() / 1000;
                    // matchTime is read on each tick, so a newer header's time takes effect, while
                    // statusId stays the one captured when the runnable was built.
                    int targetTime = matchViewModel.headerResponse.matchTime;
                    int diffSeconds = targetTime - (int) now;
                    if (diffSeconds > 0) {
                        // Whole days are rounded up for display: 90000 seconds gives diffDays 1
                        // and shows "in 2 days".
                        int diffDays = diffSeconds / (60 * 60 * 24);
                        if (diffDays >= 1) {
                            tvScore1.setText("in " + (diffDays + 1) + " days");
                        } else {
                            // Under a day the text is zero-padded hh:mm:ss, for example 3725
                            // seconds gives 62 minutes, 1 hour, 2 minutes and 5 seconds, shown as
                            // "01:02:05".
                            int totalMinutes = diffSeconds / 60;
                            int hours = totalMinutes / 60;
                            int remainingMinutes = totalMinutes % 60;
                            int remainingSeconds = diffSeconds % 60;
                            String hourStr = (hours >= 10) ? hours + "" : "0" + hours;
                            String minuteStr = (remainingMinutes >= 10) ? remainingMinutes + "" : "0" + remainingMinutes;
                            String secondStr = (remainingSeconds >= 10) ? remainingSeconds + "" : "0" + remainingSeconds;
                            tvScore1.setText(hourStr + ":" + minuteStr + ":" + secondStr);
                        }
                    }
                }
                handler.postDelayed(this, 1000);
            }
        };

        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusDescription);
        }

        if (statusId == 1) { // not started
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            // The first tick comes after one second, so the countdown text is blank for that first
            // second.
            handler.postDelayed(countdownRunnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // The scores JSON maps keys such as "ft" and "p1" to a list of two strings, home then
            // away; a LinkedHashMap keeps the JSON key order.
            LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());

            if (null != scoreMap) {
                tvScore1.setVisibility(View.VISIBLE);
                if (scoreMap.get("ft") != null) {
                    // The total score is shown as home then away, for example "2 - 1".
                    tvScore1.setText(scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1));
                }

                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                    // Group N holds the status ids meant as period N, so 52 or 332 gives period 2;
                    // a live status found in no group falls back to period 1.
                    List<List<Integer>> periodStatusGroupList = Arrays.asList(
                            Arrays.asList(51, 331), Arrays.asList(52, 332),
                            Arrays.asList(53, 333), Arrays.asList(54, 334),
                            Arrays.asList(55)
                    );

                    int currentPeriod = 1;
                    for (int i = 1; i <= periodStatusGroupList.size(); i++) {
                        List<Integer> statusIdList = periodStatusGroupList.get(i - 1);
                        if (statusIdList.contains(statusId)) {
                            currentPeriod = i;
                            break;
                        }
                    }

                    // The current period's score comes from key "p" plus the period number, for
                    // example "p3"; if that key is absent the period line is hidden.
                    List<String> scoreList = scoreMap.get("p" + currentPeriod);
                    if (null != scoreList) {
                        tvScore2.setVisibility(View.VISIBLE);
                        tvScore2.setText(scoreList.get(0) + " : " + scoreList.get(1));
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            }
        } else {
            // A status that is neither not started, live nor ended hides both score lines.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // Tabs run overview, chat, odds (only when AppConfig.isShowOdds() is true), then analysis.
        // Titles and fragments are added in step, so equal indexes belong together.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new BadmintonOverviewFragment());
        //聊天
        titleList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        //赔率
        if (AppConfig.isShowOdds()) {
            titleList.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }
        titleList.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());

        initFragment(fragmentList, titleList);
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Updates for other matches are ignored; a matching one re-requests the header with
        // first_loading false.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting countdown so it no longer touches views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
