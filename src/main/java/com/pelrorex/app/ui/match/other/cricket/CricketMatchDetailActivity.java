/*
 * Builds the cricket match detail screen on top of the shared other-sport base activity.
 * getHeaderData fetches the match header and stores it in the activity-scoped OtherMatchViewModel
 * that the child fragments also read. It then draws the team header and status line, builds the
 * tab fragments, and subscribes to MQTT while not yet subscribed. A pushed message whose payload
 * equals the match id re-runs the same path without a loading indicator. The main-thread handler
 * drives a one-second countdown before the start, and it is cleared whenever the status is redrawn
 * and when the activity is destroyed.
 */
package com.pelrorex.app.ui.match.other.cricket;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description 板球赛事详情
 */
public class CricketMatchDetailActivity extends BaseOtherMatchActivity {

    /**
     * Same instance the fragments get through ViewModelProvider on this activity.
     */
    private OtherMatchViewModel matchViewModel;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Keeps a typed reference to the model handed to the base class.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean isLoading) {
        matchViewModel.getMatchHeader(this, request, isLoading).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse headerBean) {
                // Stored first, because updateMatchState and the fragments created by addFragment
                // read headerResponse from the view model.
                matchViewModel.headerResponse = headerBean;
                handleHeader(headerBean);
                updateMatchState(false);
                // Runs on every successful response, including the refreshes triggered by
                // mqttCallback.
                addFragment();

                // Subscribes only while the base-class flag isSubscribeMqtt is false; refreshes
                // that find it set skip this step.
                if (!isSubscribeMqtt) {
                    subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                }
            }
        });
    }

    private void handleHeader(TennisMatchResponse headerBean) {
        //联赛名称、比赛时间
        tvTitle.setText(headerBean.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, headerBean.matchTime));
        //主队
        CommonImageLoader.load(currActivity, headerBean.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(headerBean.homeTeam.name);
        //客队
        CommonImageLoader.load(currActivity, headerBean.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(headerBean.awayTeam.name);

        // The animation label shows only when mlive is exactly 1.
        tvDonghua.setVisibility(headerBean.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 赛事状态、比分
     */
    private void updateMatchState(final boolean isSubscribeMqtt) {
        // Drops any countdown posted by an earlier call, so repeated header refreshes do not stack
        // several one-second loops.
        handler.removeCallbacksAndMessages(null);

        // Cleared first so text from a previous status does not linger when a branch below leaves
        // a view untouched.
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        final int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;

        String matchStatus = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // Countdown tick: it writes into tvScore1 only while the match has not started, then posts
        // itself again.
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // Seconds until matchTime, which is compared with the current Unix time in
                    // seconds.
                    int countTime = (matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000));
                    // At or after the start time nothing is written and the last text stays, while
                    // the runnable keeps posting itself.
                    if (countTime > 0) {
                        int quDay = countTime / 24 / 60 / 60;
                        // A full day or more shows a day count raised by one: 90000 seconds gives
                        // quDay 1 and the text "in 2 days".
                        if (quDay >= 1) {
                            tvScore1.setText("in " + (quDay + 1) + " days");
                        } else {
                            // Under a day the text is hh:mm:ss with each part padded to two
                            // digits: 3725 seconds gives 1, 2 and 5, shown as 01:02:05.
                            int hour = (countTime / 60) / 60;
                            int min = (countTime / 60) % 60;
                            int second = countTime % 60;
                            String shi;
                            if (hour >= 10) {
                                shi = hour + "";
                            } else {
                                shi = "0" + hour;
                            }
                            String fen;
                            if (min >= 10) {
                                fen = min + "";
                            } else {
                                fen = "0" + min;
                            }
                            String miao;
                            if (second >= 10) {
                                miao = second + "";
                            } else {
                                miao = "0" + second;
                            }
                            tvScore1.setText(shi + ":" + fen + ":" + miao);
                        }
                    }
                }
                // Posts itself every second until updateMatchState or onDestroy removes the
                // callbacks.
                handler.postDelayed(this, 1000);
            }
        };
        //赛事未开始时不显示文字，显示开始时间
        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(matchStatus);
        }

        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            // The first tick runs one second after this call, so the score line stays empty for
            // that second.
            handler.postDelayed(r, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)
                || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // Live and ended matches show the "ft" entry from the scores JSON, read as a map from
            // a key to its list of values.
            Gson gson = new Gson();
            Type tp = new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType();
            // Gson returns null for a null or empty scores string, and the score views then stay
            // as they were. Otherwise an "ft" entry, once present, has at least two values, for
            // example {"ft":["3","1"]} shows "3 - 1".
            LinkedHashMap<String, List<String>> map = gson.fromJson(scores, tp);
            if (map != null) {
                tvScore1.setVisibility(View.VISIBLE);
                if (map.get("ft") != null) {
                    tvScore1.setText(map.get("ft").get(0) + " - " + map.get("ft").get(1));
                }
                tvScore2.setVisibility(View.GONE);
            }
        } else {
            // Any other status hides both score lines.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // Tabs are overview, chat, odds (only when AppConfig.isShowOdds() is true), then analysis,
        // so there are three or four; titles and fragments are added in pairs to keep their
        // indexes aligned.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add(StringLanguageUtil.getString(R.string.res_overview));
        final CricketOverviewFragment overviewFragment = new CricketOverviewFragment();
        fragments.add(overviewFragment);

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
    protected void mqttCallback(String mqttPayload) {
        // Only a payload equal to this match's id triggers a header reload, and that reload shows
        // no loading indicator.
        if (TextUtils.equals(mqttPayload, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the runnable does not keep posting itself after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
