/*
 * Shows the detail screen for a handball match. A successful header request stores the response in
 * the activity-scoped OtherMatchViewModel, fills the title and team rows, updates the status and
 * score area, rebuilds the tabs, and subscribes to MQTT while isSubscribeMqtt is false. Scores
 * arrive as a JSON string that is parsed into a map from keys such as "p1" and "ft" to [home,
 * away] lists. MQTT messages for this match rerun the header request. A main-thread Handler drives
 * the pre-match countdown, and each update and onDestroy clear it.
 */
package com.pelrorex.app.ui.match.other.handball;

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

/**
 * handball比赛详情
 */
public class HandballMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Created in createOtherMatchViewModel. HandballOverviewFragment gets this same instance
     * through ViewModelProvider on the activity, so both read and write its headerResponse.
     */
    private OtherMatchViewModel matchViewModel;
    /**
     * Main-looper handler for the countdown; all of its callbacks are removed together.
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
                // Saved on the shared view model first; updateMatchState reads statusId, scores
                // and matchTime from it.
                matchViewModel.headerResponse = response;
                handleHeader(response);
                updateMatchState(false);
                // Rebuilds the whole tab list on each successful load, MQTT refreshes included.
                addFragment();
                if (!isSubscribeMqtt) {
                    subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                }
            }
        });
    }

    private void handleHeader(TennisMatchResponse response) {
        // uniqueTournament may be null; then the title is only the formatted match time.
        if (response.uniqueTournament != null) {
            tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        } else {
            tvTitle.setText(MatchUtils.getMatchTime(currActivity, response.matchTime));
        }
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);

        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        // The animation label is visible only when mlive is exactly 1.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateMatchState(boolean isRefresh) {
        // Clears any earlier countdown and blanks the texts before the new state is drawn.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        int statusId = matchViewModel.headerResponse.statusId;
        // Raw JSON text, parsed below only for live or ended matches.
        String scores = matchViewModel.headerResponse.scores;
        String statusDesc = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // countdown to kick-off, refreshed every second
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    int mtimer = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000L);
                    if (mtimer > 0) {
                        // Example: 90000 seconds left gives 90000 / 86400 = 1, shown as "in 2
                        // days"; 125 seconds gives "00:02:05".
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
            // First tick after one second; the runnable then reposts itself every second.
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // Example: {"p1":["12","10"],"ft":["25","23"]} gives tvScore1 "25 - 23" and tvScore2
            // "HT 12 - 10". Gson returns null for a null or empty string, and the score views then
            // keep their earlier visibility with empty text.
            LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
            if (scoreMap != null) {
                tvScore1.setVisibility(View.VISIBLE);
                // When the map is present, it must hold "p1", and "ft" once present, each with at
                // least two entries.
                if (scoreMap.get("ft") != null) {
                    tvScore1.setText(scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1));
                }
                // Status 35 hides the half-time line; any other live or ended status shows it from
                // "p1".
                if (statusId != 35) {
                    tvScore2.setVisibility(View.VISIBLE);
                    tvScore2.setText("HT " + scoreMap.get("p1").get(0) + " - " + scoreMap.get("p1").get(1));
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            }
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void addFragment() {
        // Tab order is overview, chat, odds only when AppConfig.isShowOdds() is true, then
        // analysis; titles and fragments are added in pairs so their indexes match.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new HandballOverviewFragment());
        titles.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        if (AppConfig.isShowOdds()) {
            titles.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }
        titles.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());
        initFragment(fragmentList, titles);

    }

    @Override
    protected void mqttCallback(String matchId) {
        // Reacts only to this match's id; createRequest is the base class request, and false marks
        // a refresh.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it stops updating views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
