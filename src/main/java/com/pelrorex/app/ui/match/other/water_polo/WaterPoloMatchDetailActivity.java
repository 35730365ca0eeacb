/*
 * Shows a water polo match header and its tabs: the header request fills the shared view model,
 * then teams, status, scores and countdown are drawn, the tab fragments are built and, once, an
 * MQTT subscription is made. Each push whose payload equals the match id reloads the header
 * without a loading indicator, running the same success path again. Status 1 starts a one-second
 * countdown loop on a main-thread handler. Every header update and onDestroy clear that handler
 * first, so only one loop runs and none outlives the activity.
 */
package com.pelrorex.app.ui.match.other.water_polo;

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

public class WaterPoloMatchDetailActivity extends BaseOtherMatchActivity {

    /**
     * The overview fragment gets this same instance through an activity-scoped ViewModelProvider,
     * so the headerResponse, matchId and ballType written here are what it reads.
     */
    private OtherMatchViewModel matchViewModel;
    /**
     * A main-looper handler lets the countdown runnable touch views; it carries at most one
     * countdown loop because updateMatchState clears it before posting.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean isShowLoading) {
        matchViewModel.getMatchHeader(this, request, isShowLoading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        // Stored before the UI calls because updateMatchState reads status and
                        // scores from the view model, not from this argument.
                        matchViewModel.headerResponse = response;
                        handleHeader(response);
                        updateMatchState(false);

                        addFragment();

                        // The flag stops a second subscription when later pushes trigger header
                        // reloads.
                        if (!isSubscribeMqtt) {
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }

    private void handleHeader(TennisMatchResponse response) {
        tvTitle.setText(response.uniqueTournament.name + "\n" +
                MatchUtils.getMatchTime(currActivity, response.matchTime));

        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);

        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateMatchState(boolean isUpdate) {
        // Drops any countdown left from the previous header, so reloads don't stack several loops
        // that each post every second.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        //即时状态ID 比赛结束、未开、中断......
        int statusId = matchViewModel.headerResponse.statusId;
        //比分数据
        String scores = matchViewModel.headerResponse.scores;
        //状态描述
        String stateText = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // 未开赛时每秒刷新倒计时
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // Seconds until start, taken from matchTime minus the current epoch time in
                    // seconds; at zero or below nothing is written, but the loop keeps posting.
                    int mLeftTime = (matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000));
                    if (mLeftTime > 0) {
                        int ddd = mLeftTime / (24 * 60 * 60);
                        // A full day or more shows one more than the whole days, e.g. 90000 s
                        // gives ddd 1 and "in 2 days".
                        if (ddd >= 1) {
                            int d = (ddd + 1);
                            tvScore1.setText("in " + d + " days");
                        } else {
                            // Under a day it shows zero-padded hours, minutes and seconds, e.g.
                            // 3725 s gives hhh 62, hh 1, mm 2, ss 5 and "01:02:05".
                            int hhh = mLeftTime / 60;
                            int hh = hhh / 60;
                            int mm = (hhh % 60);
                            int ss = (mLeftTime % 60);

                            String h = hh >= 10 ? (hh + "") : ("0" + hh);
                            String m = mm >= 10 ? (mm + "") : ("0" + mm);
                            String s = ss >= 10 ? (ss + "") : ("0" + ss);
                            tvScore1.setText(h + ":" + m + ":" + s);
                        }
                    }
                }
                // Reposts itself every second until the next updateMatchState or onDestroy clears
                // the handler.
                handler.postDelayed(this, 1000);
            }
        };

        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(stateText);
        }

        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            // The first tick comes after one second, so tvScore1 stays blank until then.
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) ||
                OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            Gson gson = new Gson();
            // Scores is JSON mapping keys such as "ft" and "p1" to two-string lists read as home
            // then away. A null result returns early with both score texts already cleared.
            LinkedHashMap<String, List<String>> map = gson.fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
            if (map == null) {
                return;
            }

            tvScore1.setVisibility(View.VISIBLE);
            if (map.get("ft") != null) {
                tvScore1.setText(map.get("ft").get(0) + " - " + map.get("ft").get(1));
            }

            if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                //currentPeriodIndex starts from 1
                List<List<Integer>> period = Arrays.asList(Arrays.asList(44), Arrays.asList(45), Arrays.asList(46), Arrays.asList(47));
                int currentPeriodIndex = 1;
                // Each period entry holds one status: 44 gives index 1 through 47 gives 4, and any
                // other live status falls back to period 1.
                for (int i = 1; i <= period.size(); i++) {
                    List<Integer> statuses = period.get(i - 1);
                    if (statuses.contains(statusId)) {
                        currentPeriodIndex = i;
                        break;
                    }
                }
                // E.g. status 46 reads "p3"; a missing key hides the second score line.
                List<String> period_score = map.get("p" + currentPeriodIndex);

                if (period_score != null) {
                    tvScore2.setVisibility(View.VISIBLE);
                    tvScore2.setText(period_score.get(0) + " : " + period_score.get(1));
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            } else {
                tvScore2.setVisibility(View.GONE);
            }
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // Titles and fragments are added in pairs, so index i in both lists is the same tab. The
        // odds tab is inserted only when AppConfig.isShowOdds() is true, which moves analysis from
        // third to fourth place.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new WaterPoloOverviewFragment());

        titleList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));

        if (AppConfig.isShowOdds()) {
            titleList.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }

        titleList.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());

        initFragment(fragmentList, titleList);
    }

    @Override
    protected void mqttCallback(String dataResponse) {
        // The payload is compared with the match id as text. A match reloads the header without a
        // loading indicator and reruns onSuccess, which also calls addFragment again.
        if (TextUtils.equals(dataResponse, matchViewModel.matchId)) { //比分更新推送
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from posting to views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
