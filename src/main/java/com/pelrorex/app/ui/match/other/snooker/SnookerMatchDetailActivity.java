/*
 * Shows the header of a snooker match and its tabbed pages, using one OtherMatchViewModel shared
 * with the tabs. getHeaderData fetches the header. On success it stores the response in the view
 * model, fills in the title, logos and names, redraws status and score, builds the tabs, and
 * subscribes to MQTT if that has not happened yet. Each MQTT message for this match id runs
 * getHeaderData again without a dialog, so all of those steps repeat on every push. While the
 * status id is 1, a one-second countdown runs on the main-thread handler; onDestroy clears it.
 */
package com.pelrorex.app.ui.match.other.snooker;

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
 * <p>
 * 斯诺克 - 比赛详情.
 * </p>
 **/
public class SnookerMatchDetailActivity extends BaseOtherMatchActivity {

    /**
     * Scoped to this activity by ViewModelProvider(this), so a fragment asking for the
     * activity-scoped OtherMatchViewModel receives this same instance.
     */
    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Later methods read this field rather than the return value, so it must be assigned here
        // before any header request runs.
        matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
        return matchViewModel;
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean isShowDialog) {
        matchViewModel.getMatchHeader(this, request, isShowDialog)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse headerResponse) {
                        // Stored before updateMatchState because that method reads statusId,
                        // scores and matchTime from the view model, not from this parameter.
                        matchViewModel.headerResponse = headerResponse;
                        handleHeader(headerResponse);
                        updateMatchState(false);

                        addFragment();

                        //订阅MQTT
                        if (!isSubscribeMqtt) {
                            // Skipped when isSubscribeMqtt is already true, so later refreshes do
                            // not subscribe again.
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                        }
                    }
                });
    }

    /**
     * 处理头部信息
     */
    private void handleHeader(TennisMatchResponse headerResponse) {
        // The title spans two lines: the tournament name, then the formatted match time.
        tvTitle.setText(headerResponse.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, headerResponse.matchTime));
        CommonImageLoader.load(currActivity, headerResponse.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(headerResponse.homeTeam.name);
        CommonImageLoader.load(currActivity, headerResponse.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(headerResponse.awayTeam.name);

        // The animation label shows only when mlive is exactly 1; any other value hides it.
        tvDonghua.setVisibility(headerResponse.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新赛事状态
     */
    private void updateMatchState(boolean isChange) {
        // Drops any pending countdown tick first. Without this, each refresh would add another
        // self-reposting runnable, and the countdown would keep running after the status changes.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;
        String statusDesc = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    int nowSecond = (int) (System.currentTimeMillis() / 1000);
                    // Seconds left until matchTime, compared in Unix seconds. Once this reaches
                    // zero or below, the text keeps its last value while ticks continue.
                    int timeElapsedSecond = matchViewModel.headerResponse.matchTime - nowSecond;
                    if (timeElapsedSecond > 0) {
                        // Days are rounded up in the label. For example, 90000 s gives days = 1
                        // and the text "in 2 days".
                        int days = timeElapsedSecond / (24 * 60 * 60);
                        if (days >= 1) {
                            tvScore1.setText("in " + (days + 1) + " days");
                        } else {
                            // Under one day the label is HH:MM:SS. For example, 3725 s gives
                            // minutes = 62, hour = 1, minutes = 2 and second = 5, which shows
                            // "01:02:05".
                            int minutes = timeElapsedSecond / 60;
                            int hour = minutes / 60;
                            minutes = minutes % 60;
                            int second = timeElapsedSecond % 60;

                            String strHour = (hour >= 10 ? hour + "" : "0" + hour);
                            String strMinute = (minutes >= 10 ? minutes + "" : "0" + minutes);
                            String strSecond = (second >= 10 ? second + "" : "0" + second);

                            tvScore1.setText(strHour + ":" + strMinute + ":" + strSecond);
                        }
                    }
                }

                // The runnable reposts itself every second with no end condition. Only
                // removeCallbacksAndMessages, here or in onDestroy, stops it.
                handler.postDelayed(this, 1000);
            }
        };

        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusDesc);
        }

        // Status 1 is shown with the countdown in tvScore1. The first tick comes after one second,
        // so the field stays blank until then.
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            //未开赛显示赛事倒计时
            handler.postDelayed(runnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) || OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // scores is JSON mapping a key to a [home, away] string list, and only "ft" is shown.
            // For example, {"ft":["6","4"]} gives "6 - 4". A null or empty string parses to null,
            // which leaves both score views' visibility unchanged.
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType();
            Object result = gson.fromJson(scores, type);
            if (result != null) {
                LinkedHashMap<String, List<String>> scoreMap = (LinkedHashMap<String, List<String>>) result;
                tvScore1.setVisibility(View.VISIBLE);
                // If there is no "ft" entry, tvScore1 stays visible but empty, because it was
                // cleared above.
                if (scoreMap.get("ft") != null) {
                    tvScore1.setText(scoreMap.get("ft").get(0) + " - " + scoreMap.get("ft").get(1));
                }
                tvScore2.setVisibility(View.GONE);
            }
        } else {
            // Any status that is not 1, live or ended hides both score views.
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // The two lists are kept parallel: the title at each index labels the fragment at the same
        // index. The odds tab sits between chat and analysis only when AppConfig.isShowOdds() is
        // true.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        //概况
        titles.add(StringLanguageUtil.getString(R.string.res_overview));
        fragments.add(new SnookerOverviewFragment());

        //聊天
        titles.add(StringLanguageUtil.getString(R.string.res_chat));
        fragments.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));

        //赔率
        if (AppConfig.isShowOdds()) {
            titles.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragments.add(new OtherMatchOddFragment());
        }

        //分析
        titles.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragments.add(new OtherMatchH2HFragment());

        initFragment(fragments, titles);
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Messages for other match ids are ignored. When they match, the header is fetched again
        // without a dialog.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            GetMatchHeaderRequest request = createRequest();
            getHeaderData(request, false);
        }
    }

    /**
     * Bound to the main looper, so the countdown's view updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting countdown so it does not keep touching views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
