/*
 * Shows the detail screen for an esports match. Each successful header request stores the response
 * in the activity-scoped OtherMatchViewModel, fills the title, team logos and names, sets the
 * status and score area, and builds the chat and analysis tabs. While isSubscribeMqtt is false, a
 * successful load also subscribes to MQTT for this match. MQTT messages for the same matchId rerun
 * the header request with isFirst false. A main-thread Handler drives a one-second countdown
 * before the start, and every state update and onDestroy clear its pending callbacks so only one
 * countdown runs.
 */
package com.pelrorex.app.ui.match.other.esports;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.ui.match.MatchChatFragment;
import com.pelrorex.app.ui.match.MatchUtils;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchActivity;
import com.pelrorex.app.ui.match.other.common.OtherMatchH2HFragment;
import com.pelrorex.app.ui.match.other.vm.BaseOtherMatchViewModel;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.OtherBallStatusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * esports比赛详情
 */
public class ESportsMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Set in createOtherMatchViewModel, which must run before getHeaderData dereferences it; it
     * carries matchId, ballType and the latest headerResponse.
     */
    private OtherMatchViewModel matchViewModel;
    /**
     * Bound to the main looper so the countdown updates views on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending callback at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean isFirst) {
        matchViewModel.getMatchHeader(this, request, isFirst).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                // Stored before updateMatchState, which reads statusId and matchTime from
                // headerResponse rather than from the parameter; only onSuccess is handled, so a
                // failed request changes no views here.
                matchViewModel.headerResponse = response;
                handleHeader(response);
                updateMatchState(false);
                // Runs on every successful load, including the refreshes triggered from
                // mqttCallback; initFragment keeps the tabs built first.
                addFragment();
                if (!isSubscribeMqtt) {
                    subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                }
            }
        });
    }

    private void handleHeader(TennisMatchResponse response) {
        // tournament, homeTeam and awayTeam are read without null checks, so the response must
        // carry them.
        tvTitle.setText(response.tournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);

        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        // The animation label shows only when mlive equals 1; any other value hides it.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateMatchState(boolean isRefresh) {
        // Drops a countdown posted by an earlier update, so refreshes never stack two runnables.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        // statusId is captured once for the runnable, while matchTime is reread from
        // headerResponse on each tick.
        int statusId = matchViewModel.headerResponse.statusId;
        String statusDesc = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // countdown to kick-off, refreshed every second
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // Seconds left until matchTime, both in epoch seconds. Example: 90000 gives
                    // 90000 / 86400 = 1, shown as "in 2 days"; 3725 gives hour 1, minute 2, second
                    // 5, shown as "01:02:05".
                    int mtimer = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000L);
                    // At zero or below the text is left as it is, but the runnable still reposts
                    // itself.
                    if (mtimer > 0) {
                        if (mtimer / 86400 >= 1) {
                            tvScore1.setText("in " + (mtimer / 86400 + 1) + " days");
                        } else {
                            int min = mtimer / 60;
                            int hour = min / 60;
                            int minute = min % 60;
                            int sec = mtimer % 60;
                            String hh = hour >= 10 ? hour + "" : "0" + hour;
                            String mm = minute >= 10 ? minute + "" : "0" + minute;
                            String ss = sec >= 10 ? sec + "" : "0" + sec;
                            tvScore1.setText(hh + ":" + mm + ":" + ss);
                        }
                    }
                }

                // Reschedules every second until the next updateMatchState or onDestroy clears it.
                handler.postDelayed(this, 1000);
            }
        };

        // Status 1 is the only value that hides the status text and starts the countdown.
        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusDesc);
        }
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // The first tick runs after one second, so tvScore1 stays empty until then.
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore1.setText(matchViewModel.headerResponse.homeScore + " - " + matchViewModel.headerResponse.awayScore);
            tvScore2.setVisibility(View.GONE);
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void addFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(StringLanguageUtil.getString(R.string.res_chat));
        // Chat is the first tab and analysis the second; this screen adds no overview or odds tab.
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        titles.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());
        initFragment(fragmentList, titles);

    }

    @Override
    protected void mqttCallback(String matchId) {
        // Ignores messages for other matches; TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it stops updating the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
