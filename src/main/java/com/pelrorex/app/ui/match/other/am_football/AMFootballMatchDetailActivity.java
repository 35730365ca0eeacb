/*
 * Shows the match header: it fetches header data through the activity-scoped view model, then
 * fills the title, team logos and names, status and scores, and builds the tab pages. Each
 * successful fetch saves the response in the view model first, because updateMatchState reads from
 * there. A main-thread Handler ticks a countdown once a second while statusId is 1. MQTT pushes
 * for this match refetch with firstCall false, and a successful fetch subscribes only while the
 * inherited flag is still false.
 */
package com.pelrorex.app.ui.match.other.am_football;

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
 * 美式足球
 */
public class AMFootballMatchDetailActivity extends BaseOtherMatchActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Scoped to this activity, so the overview fragment, which uses getActivity() as owner,
        // shares this instance along with its matchId, ballType and headerResponse.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean firstCall) {
        matchViewModel.getMatchHeader(this, request, firstCall).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                matchViewModel.headerResponse = response;
                handleHeader(response);
                updateMatchState(false);
                // Runs on every success, MQTT-triggered refreshes included, so the tab list is
                // rebuilt through initFragment each time.
                addFragment();

                if (!isSubscribeMqtt) {
                    subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                }
            }
        });
    }

    private void handleHeader(TennisMatchResponse result) {
        tvTitle.setText(result.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, result.matchTime));

        CommonImageLoader.load(currActivity, result.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(result.homeTeam.name);

        CommonImageLoader.load(currActivity, result.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(result.awayTeam.name);

        // Shown only when mlive is exactly 1; any other value collapses it with GONE.
        tvDonghua.setVisibility(result.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears pending ticks and texts, then picks one of three layouts by statusId: 1 shows only
     * tvScore1 with a countdown, live or ended statuses parse the scores JSON into full-time and
     * current-section scores, and all others hide both score views.
     */
    private void updateMatchState(boolean vsUI) {
        // 移除所有的回调和消息
        handler.removeCallbacksAndMessages(null);
        // 设置默认状态
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;
        String matchStatus = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // 更新开赛倒计时
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    //未开赛
                    int diff = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000);
                    if (diff > 0) {
                        int day = diff / (24 * 60 * 60);
                        // Any diff of 86400 or more lands here; diff 90000 gives day 1 and the
                        // text "in 2 days".
                        if (day >= 1) {
                            tvScore1.setText("in " + (day + 1) + " days");
                        } else {
                            // 计算剩余的秒数
                            int leftsecond = diff % 60;
                            // Example: diff 3725 gives leftsecond 5, leftminute 62, hour 1 and
                            // minute 2, shown as "01:02:05"; each part is padded to two digits.
                            int leftminute = diff / 60;
                            // 计算小时数
                            int hour = leftminute / 60;
                            // 计算剩余分钟数
                            int minute = leftminute % 60;
                            // 拼接倒计时
                            String duringTime = (hour >= 10 ? hour + "" : "0" + hour) + ":" + (minute >= 10 ? minute + "" : "0" + minute) + ":" + (leftsecond >= 10 ? leftsecond + "" : "0" + leftsecond);
                            tvScore1.setText(duringTime);
                        }
                    }
                }

                // Reposting keeps the tick running; it stops only when the handler is cleared on
                // the next state update or in onDestroy.
                handler.postDelayed(this, 1000);
            }
        };

        // 更新比赛状态
        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(matchStatus);
        }

        // 更新比分
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            handler.postDelayed(r, 1000);
        } else {
            if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
                // 解析比分
                LinkedHashMap<String, List<String>> scoresMap = new Gson().fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());
                // A null result, as for a null scores string, returns with both score texts
                // already emptied but their visibility left as it was.
                if (scoresMap == null)
                    return;

                // 全场
                tvScore1.setVisibility(View.VISIBLE);
                // An "ft" entry, once present, has at least two values.
                if (scoresMap.get("ft") != null) {
                    tvScore1.setText(scoresMap.get("ft").get(0) + " - " + scoresMap.get("ft").get(1));
                }

                // 当前节
                if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                    // Each inner list groups the status ids of one section. sectionNum becomes the
                    // 1-based index of the first group containing statusId and stays 1 if no group
                    // does; for 332 the loop stops at i 2 and reads "p2".
                    List<List<Integer>> statusList = Arrays.asList(
                            Arrays.asList(44, 331),
                            Arrays.asList(45, 332),
                            Arrays.asList(46, 333),
                            Arrays.asList(47)
                    );
                    int sectionNum = 1;
                    for (int i = 1; i <= statusList.size(); i++) {
                        if (statusList.get(i - 1).contains(statusId)) {
                            sectionNum = i;
                            break;
                        }
                    }
                    List<String> scoreList = scoresMap.get("p" + sectionNum);
                    if (scoreList != null) {
                        tvScore2.setVisibility(View.VISIBLE);
                        tvScore2.setText(scoreList.get(0) + " : " + scoreList.get(1));
                    } else {
                        tvScore2.setVisibility(View.GONE);
                    }
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            } else {
                // 未开赛  暂停 中断 延期 取消 ....
                tvScore1.setVisibility(View.GONE);
                tvScore2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void addFragment() {
        // Titles and fragments are added in pairs to keep their indexes aligned. The odds tab is
        // inserted third only when AppConfig.isShowOdds() is true, which moves analysis from third
        // to fourth.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new AMFootballOverviewFragment());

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
    protected void mqttCallback(String matchId) {
        // Only pushes for the match on screen trigger a refetch.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(createRequest(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
