/*
 * Shows a volleyball match: the team header, a status line, and either a kick-off countdown or the
 * total and current-set score. It loads the header through the activity-scoped
 * OtherMatchViewModel, caches the response there, redraws the header and status, builds the tabs,
 * and subscribes to MQTT once. When an MQTT message arrives for this match, the same header load
 * runs again without a dialog. A main-thread Handler drives the countdown; each status update and
 * onDestroy clear it.
 */
package com.pelrorex.app.ui.match.other.volleyball;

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

public class VolleyballMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Bound to the main looper, so the countdown runnable can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Scoped to this activity; the overview fragment gets the same instance through
        // getActivity(), which is how matchId and headerResponse are shared.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean showDialog) {
        // Runs on the first load and on every MQTT refresh. The success path caches the response
        // before updateMatchState runs, because that method reads it from the view model.
        matchViewModel.getMatchHeader(this, request, showDialog)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse headerResponse) {
                        if (headerResponse == null) {
                            // A null response leaves the current views, tabs and subscription as
                            // they are.
                            return;
                        }
                        matchViewModel.headerResponse = headerResponse;

                        handleHeader(headerResponse);

                        updateMatchState(false);

                        // This runs after every successful load, including refreshes that
                        // mqttCallback triggers.
                        addFragment();
                        // Subscribes only while the inherited isSubscribeMqtt flag is false.
                        if (!isSubscribeMqtt) {
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }

    private void handleHeader(TennisMatchResponse response) {
        // The title has two lines: the tournament name, then the formatted match time.
        tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        // tvDonghua is visible only when mlive is exactly 1.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateMatchState(boolean isMqtt) {
        // Drops any pending countdown from an earlier call, so only one runnable loops at a time.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        // statusId 1 is treated as not started; it is the only status that shows the countdown.
        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;
        String statusStr = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);
        // Countdown to kick-off, refreshed every second while the match has not started
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // matchTime is compared with the current time in seconds.
                    long time = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000);
                    // When kick-off has passed, time is 0 or less and tvScore1 keeps the empty
                    // text set above.
                    if (time > 0) {
                        int daySecond = 24 * 60 * 60;
                        // Example: time 90000 gives day 1, which shows "in 2 days", because day +
                        // 1 is displayed.
                        int day = (int) time / daySecond;
                        if (day >= 1) {
                            tvScore1.setText("in " + (day + 1) + " days");
                        } else {
                            // Example: time 3725 gives hour 1, minute 2 and second 5, shown as
                            // "01:02:05".
                            int hour = (int) time / 60 / 60;
                            int minuter = ((int) time / 60) % 60;
                            int second = (int) time % 60;

                            String hourStr = hour >= 10 ? hour + "" : "0" + hour;
                            String minuterStr = minuter >= 10 ? minuter + "" : "0" + minuter;
                            String secondStr = second >= 10 ? second + "" : "0" + second;

                            tvScore1.setText(hourStr + ":" + minuterStr + ":" + secondStr);
                        }
                    }
                }

                // Reposts itself every second, whatever the status, until the next
                // updateMatchState call or onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        };

        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusStr);
        }
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // The first tick comes after one second, so tvScore1 stays blank until then.
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // scores is JSON such as {"p1":["25","20"],"ft":["1","0"]}; each list holds the home
            // value, then the away value.
            LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
            if (scoreMap != null) {
                tvScore1.setVisibility(View.VISIBLE);

                String str2 = null;
                // When "ft" is missing, str2 stays null and tvScore1 shows no text.
                if (scoreMap.get("ft") != null) {
                    str2 = scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1);
                }
                tvScore1.setText(str2);
                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                    // Status ids of the live sets, in set order
                    List<List<Integer>> statusIds = Arrays.asList(Arrays.asList(432), Arrays.asList(434), Arrays.asList(436), Arrays.asList(438), Arrays.asList(440));
                    String str3 = null;
                    // Defaults to set 1 when the status is in no list. Example: statusId 436
                    // matches index 3, so the key is "p3".
                    int currentPeriod = 1;
                    for (int i = 1; i <= statusIds.size(); i++) {
                        if (statusIds.get(i - 1).contains(statusId)) {
                            currentPeriod = i;
                            break;
                        }
                    }
                    List<String> value = scoreMap.get("p" + currentPeriod);
                    // If the current set has no score yet, the second line is hidden.
                    if (value != null) {
                        tvScore2.setVisibility(View.VISIBLE);
                        str3 = value.get(0) + " : " + value.get(1);
                        tvScore2.setText(str3);
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }

                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            }
        } else {
            // Any status that is not pre-match, live or ended hides both score lines.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(StringLanguageUtil.getString(R.string.res_overview));
        fragments.add(new VolleyballOverviewFragment());
        titles.add(StringLanguageUtil.getString(R.string.res_chat));
        fragments.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        if (AppConfig.isShowOdds()) {
            titles.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragments.add(new OtherMatchOddFragment());
        }
        titles.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragments.add(new OtherMatchH2HFragment());

        initFragment(fragments, titles);
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Ignores messages for other matches. A matching message reloads the header without a
        // dialog, which also redraws the status and tabs.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep posting after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
