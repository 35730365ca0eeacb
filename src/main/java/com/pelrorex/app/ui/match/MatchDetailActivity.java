/*
 * Shows one football or basketball match: a header with teams, scores and a live clock, a tabbed
 * pager of detail fragments, and optional animation and video overlays hosted in web views.
 * onCreate copies the match id and ball type from the launching intent into an activity-scoped
 * MatchViewModel, and initData then requests the header. The header's success callback stores the
 * response in the view model and only then builds the tabs, fills the header, wires the team
 * favorites and, when configured, asks for the live URL. For matches below their end status it
 * subscribes to an MQTT topic and registers a local broadcast receiver, whose messages redraw the
 * header through the same update methods. A main-thread Handler drives one-second clock refreshes;
 * each update clears it first, and onDestroy clears it and unsubscribes.
 */
package com.pelrorex.app.ui.match;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.devin.util.DeviceInfo;
import com.devin.util.Logger;
import com.devin.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.fragment.WebViewFragment;
import com.lib.common.util.ActivityUtil;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.request.match.GetMatchLiveUrlRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchLiveUrlResponse;
import com.pelrorex.app.mqtt.BasketballMatchMsg;
import com.pelrorex.app.mqtt.FootballMatchMsg;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.MatchVideoActivity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.match.basketball.MatchBBAnalysisFragment;
import com.pelrorex.app.ui.match.basketball.MatchBBStandingFragment;
import com.pelrorex.app.ui.match.basketball.MatchBBStatFragment;
import com.pelrorex.app.ui.match.basketball.MatchPlayerStatisticsFragment;
import com.pelrorex.app.ui.match.basketball.MathBBOverviewFragment;
import com.pelrorex.app.ui.match.vm.MatchViewModel;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the two team rows and tvDonghua share the single onClick
 * dispatch further down.
 */
public class MatchDetailActivity extends BaseActivity implements View.OnClickListener {
    private MatchViewModel matchViewModel;
    private View rlTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout rlAnimation;
    private FrameLayout flAnimationContainer;
    private ImageView ivShoucangLeft;
    private TextView tvScore1;
    private TextView tvScore2;
    private ImageView ivTeamFlagLeft;
    private TextView tvScoreLeft;
    private TextView tvTeamNameLeft;
    private TextView tvScoreRight;
    private ImageView ivTeamFlagRight;
    private ImageView ivShoucangRight;
    private TextView tvTeamNameRight;
    private TextView tvDonghua;
    private TextView tvMatchStatus;
    private TextView tvShipin;
    private TabLayout tabLayout;
    private SwipeRefreshLayout srfl;
    private ViewPager viewPager;
    private LinearLayout llTeamLeft;
    private LinearLayout llTeamRight;
    private RelativeLayout rlVideo;
    private FrameLayout flVideoContainer;
    private ImageView ivFullScreen;
    /**
     * Both web view fragments are looked up from the layout the first time their overlay opens.
     * While one is null its overlay has never been opened, and onBackPressed checks this before
     * blanking the page.
     */
    WebViewFragment webViewFragment;
    WebViewFragment webViewFragmentVideo;
    /**
     * Bound to the main looper so the posted clock runnables can touch views. Only those runnables
     * use it, which is why clearing it with a null token is how each update cancels the previous
     * clock.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared and refilled by initFragment on each header success; the pager adapter receives this
     * same list.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set as soon as subscribeMqtt runs, so a repeated handleHeader call neither subscribes the
     * topic nor registers the receiver a second time.
     */
    private boolean isSubscribeMqtt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity. The match id, ball type and later the header response are kept
        // here for the rest of the class to read.
        matchViewModel = new ViewModelProvider(this).get(MatchViewModel.class);
        String matchId = getIntent().getStringExtra("matchId");
        String ballType = getIntent().getStringExtra("ballType");
        // Must be set before initData, because getHeaderData builds its request from this id and
        // every ball-type branch compares the type with "football" or "basketball". Any other type
        // leaves the pager without pages and the header without status or score.
        matchViewModel.matchId = matchId;
        matchViewModel.ballType = ballType;

        setContentView(R.layout.activity_match_detail);
        setStatusBarColorRes(R.color.colorPrimary);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rlAnimation = findViewById(R.id.rl_animation);
        flAnimationContainer = findViewById(R.id.fl_animation_container);
        ivShoucangLeft = findViewById(R.id.iv_shoucang_left);
        tvMatchStatus = findViewById(R.id.tv_match_status);
        tvScore1 = findViewById(R.id.tv_score_1);
        tvScore2 = findViewById(R.id.tv_score_2);
        ivTeamFlagLeft = findViewById(R.id.iv_team_flag_left);
        tvScoreLeft = findViewById(R.id.tv_score_left);
        tvTeamNameLeft = findViewById(R.id.tv_team_name_left);
        tvScoreRight = findViewById(R.id.tv_score_right);
        ivTeamFlagRight = findViewById(R.id.iv_team_flag_right);
        ivShoucangRight = findViewById(R.id.iv_shoucang_right);
        tvTeamNameRight = findViewById(R.id.tv_team_name_right);
        tvDonghua = findViewById(R.id.tv_donghua);
        tvShipin = findViewById(R.id.tv_shipin);
        tabLayout = findViewById(R.id.tabLayout);
        srfl = findViewById(R.id.srfl);
        viewPager = findViewById(R.id.viewPager);
        llTeamLeft = findViewById(R.id.ll_team_left);
        llTeamRight = findViewById(R.id.ll_team_right);
        rlVideo = findViewById(R.id.rl_video);
        flVideoContainer = findViewById(R.id.fl_video_container);
        ivFullScreen = findViewById(R.id.iv_full_screen);
    }

    private void setListener() {
        // Routes the toolbar back icon through onBackPressed, so an open overlay is closed before
        // the screen itself is left.
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Starts the screen through an implicit intent with a custom action rather than a class
     * reference, and passes fromPush as false. An empty matchId only produces a toast; the
     * activity is still started.
     */
    public static void startMatchDetailActivity(Activity activity, String ballType, String matchId) {
        Intent intent = new Intent();
        intent.setAction("com.igscore.android.main_match");
        intent.putExtra("matchId", matchId);
        intent.putExtra("fromPush", false);
        intent.putExtra("ballType", ballType);
        if (TextUtils.isEmpty(matchId)) {
            ToastUtils.show("match is empty");
        }
        // The same intent is logged twice, once in the legacy toURI form and once in the intent:
        // scheme form.
        Logger.w("", "startMatchDetailActivity " + intent.toURI());
        Logger.w("", "startMatchDetailActivity " + intent.toUri(Intent.URI_INTENT_SCHEME));

        activity.startActivity(intent);
    }

    void initData() {
        // Turns off pull-to-refresh on the swipe layout; nothing in this class turns it back on.
        srfl.setEnabled(false);
        getHeaderData();
        // The match favorite needs only the id and ball type, so it is set up at once. The team
        // favorites wait for the header because they need team ids.
        initFavoriteMatch();
    }

    private void initFavoriteMatch() {
        // The icon's tag holds the current state as a Boolean, and the click handler reads that
        // tag. Both branches therefore set it before the listener is attached.
        ImageView ivFavorite = findViewById(R.id.iv_favorite);
        if (FavoriteManager.isFavoriteMatch(matchViewModel.ballType, matchViewModel.matchId)) {
            ivFavorite.setImageResource(R.drawable.icon_favorited);
            ivFavorite.setTag(true);
        } else {
            ivFavorite.setImageResource(R.drawable.icon_favorite);
            ivFavorite.setTag(false);
        }

        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = (Boolean) ivFavorite.getTag();
                if (tag) {
                    // Removal is asynchronous: the tag and icon flip only when the returned
                    // LiveData delivers true, so a false result leaves the old state shown. The
                    // observer is attached with observeForever and is not removed here.
                    FavoriteManager.cancelFavoriteMatch(ivFavorite.getContext(), matchViewModel.ballType, matchViewModel.matchId).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                ivFavorite.setTag(false);
                                ivFavorite.setImageResource(R.drawable.icon_favorite);
                            }
                        }
                    });
                } else {
                    // Adding follows the same pattern: the tag and icon change only after a true
                    // result.
                    FavoriteManager.favoriteMatch(ivFavorite.getContext(), matchViewModel.ballType, matchViewModel.matchId).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                ivFavorite.setTag(true);
                                ivFavorite.setImageResource(R.drawable.icon_favorited);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads headerResponse.homeTeam.id, so it can run only after the header callback has stored
     * the response. Unlike the match favorite, a team toggle updates the tag and icon at once,
     * without waiting for a result.
     */
    private void initFavoriteTeam1() {
        List<String> list = FavoriteManager.getFavoriteTeamList(matchViewModel.ballType);
        if (list.contains(matchViewModel.headerResponse.homeTeam.id)) {
            ivShoucangLeft.setImageResource(R.drawable.icon_favorited);
            ivShoucangLeft.setTag(true);
        } else {
            ivShoucangLeft.setImageResource(R.drawable.icon_favorite);
            ivShoucangLeft.setTag(false);
        }

        ivShoucangLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = (Boolean) ivShoucangLeft.getTag();
                if (tag) {
                    FavoriteManager.cancelFavoriteTeam(matchViewModel.ballType, matchViewModel.headerResponse.homeTeam.id);
                    ivShoucangLeft.setTag(false);
                    ivShoucangLeft.setImageResource(R.drawable.icon_favorite);
                } else {
                    FavoriteManager.favoriteTeam(matchViewModel.ballType, matchViewModel.headerResponse.homeTeam.id);
                    ivShoucangLeft.setTag(true);
                    ivShoucangLeft.setImageResource(R.drawable.icon_favorited);
                }
            }
        });
    }

    /**
     * Same logic as initFavoriteTeam1, applied to the away team and the right-hand icon.
     */
    private void initFavoriteTeam2() {
        List<String> list = FavoriteManager.getFavoriteTeamList(matchViewModel.ballType);
        if (list.contains(matchViewModel.headerResponse.awayTeam.id)) {
            ivShoucangRight.setImageResource(R.drawable.icon_favorited);
            ivShoucangRight.setTag(true);
        } else {
            ivShoucangRight.setImageResource(R.drawable.icon_favorite);
            ivShoucangRight.setTag(false);
        }

        ivShoucangRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = (Boolean) ivShoucangRight.getTag();
                if (tag) {
                    FavoriteManager.cancelFavoriteTeam(matchViewModel.ballType, matchViewModel.headerResponse.awayTeam.id);
                    ivShoucangRight.setTag(false);
                    ivShoucangRight.setImageResource(R.drawable.icon_favorite);
                } else {
                    FavoriteManager.favoriteTeam(matchViewModel.ballType, matchViewModel.headerResponse.awayTeam.id);
                    ivShoucangRight.setTag(true);
                    ivShoucangRight.setImageResource(R.drawable.icon_favorited);
                }
            }
        });
    }

    private void getHeaderData() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader(this, request)
                .subscribe(new CommonObserver<MatchHeaderResponse>() {
                    @Override
                    public void onSuccess(MatchHeaderResponse headerResponse) {
                        // A null body is ignored, which leaves the screen without tabs or header
                        // content.
                        if (headerResponse == null) return;

                        // Drops the result if the activity was destroyed while the request was in
                        // flight, because the steps below touch views and the fragment manager.
                        if (ActivityUtil.isDestroyed(currActivity)) return;
                        // Stored first because handleHeader, the team favorite methods, onClick
                        // and isMatchEnd all read matchViewModel.headerResponse rather than this
                        // parameter.
                        matchViewModel.headerResponse = headerResponse;
                        initFragment(headerResponse);
                        handleHeader(headerResponse);
                        initFavoriteTeam1();
                        initFavoriteTeam2();

                        //只有配置允许显示直播时才获取直播地址
                        if (AppConfig.isShowLive()) {
                            // Runs after the header is stored, so isMatchEnd inside the live URL
                            // callback sees the current status.
                            getLiveUrl();
                        }
                    }
                });
    }

    private void getLiveUrl() {
        GetMatchLiveUrlRequest request = new GetMatchLiveUrlRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchLiveUrl(this, request)
                .subscribe(new CommonObserver<MatchLiveUrlResponse>() {
                    @Override
                    public void onSuccess(MatchLiveUrlResponse response) {
                        if (response == null) return;
                        // The video entry appears only when the server marks video as visible and
                        // isMatchEnd reports false. For example, a football header with statusId 8
                        // keeps it hidden.
                        if (response.getVideoVisible() && !isMatchEnd()) {
                            tvShipin.setVisibility(View.VISIBLE);
                            tvShipin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Playing video requires a logged-in user; otherwise the login
                                    // screen opens and the video overlay stays hidden.
                                    if (!UserInfoManager.getInstance().isLogin()) {
                                        LoginActivity.startLoginActivity(currActivity);
                                        return;
                                    }

                                    rlVideo.setVisibility(View.VISIBLE);
                                    // The fragment lookup, container height and full-screen
                                    // listener are set up on the first tap only. Later taps just
                                    // reload the link.
                                    if (webViewFragmentVideo == null) {
                                        webViewFragmentVideo = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment_video);
                                        // Keeps a 1080:630 ratio against the screen width: a width
                                        // of 1080 gives 630, and a width of 720 gives 420.
                                        int height = (int) (DeviceInfo.getScreenWidth() / 1080f * 630);
                                        ViewGroup.LayoutParams layoutParams = flVideoContainer.getLayoutParams();
                                        layoutParams.height = height;
                                        flVideoContainer.setLayoutParams(layoutParams);
                                        ivFullScreen.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The video screen receives the noData flag only
                                                // when it is true; otherwise the two-argument
                                                // overload is used.
                                                if (response.isNoData()) {
                                                    MatchVideoActivity.startWebViewActivity(currActivity, response.link, response.isNoData());
                                                } else {
                                                    MatchVideoActivity.startWebViewActivity(currActivity, response.link);
                                                }
                                            }
                                        });
                                    }
                                    // The link is reloaded on every tap of tvShipin. This class
                                    // only ever calls showNoData with true.
                                    webViewFragmentVideo.loadUrl(response.link);
                                    if (response.isNoData()) {
                                        webViewFragmentVideo.showNoData(true);
                                    }
                                }
                            });
                        } else {
                            tvShipin.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                    }
                });
    }

    /**
     * Treats football statusId 8 and basketball statusId 10 as ended, the same thresholds
     * handleHeader uses for subscribing. With no header stored it reports not ended.
     */
    private boolean isMatchEnd() {
        if (matchViewModel.headerResponse == null) return false;
        if (matchViewModel.ballType.equals("football") && matchViewModel.headerResponse.statusId == 8) return true;
        if (matchViewModel.ballType.equals("basketball") && matchViewModel.headerResponse.statusId == 10) return true;
        return false;
    }

    private void handleHeader(MatchHeaderResponse response) {
        // The title has two lines: the competition name, then the match time formatted by
        // MatchUtils.
        tvTitle.setText(response.competition.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        // Positions are shown in brackets, so a homePosition of 3 is displayed as "[3]".
        tvScoreLeft.setText("[" + response.homePosition + "]");
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        tvScoreRight.setText("[" + response.awayPosition + "]");

        llTeamLeft.setOnClickListener(this);
        llTeamRight.setOnClickListener(this);
        // tvDonghua is shown only when mlive equals 1, and its taps go to onClick.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
        tvDonghua.setOnClickListener(this);


        // For each ball type, the header is first drawn from the stored response (isMqttRefresh
        // false, no message). Live updates are subscribed only while the status is below that
        // type's end value.
        if (matchViewModel.ballType.equals("football")) {
            updateMatchState(false, null);
            if (response.statusId < 8) {//只有未结束比赛，才能实时更新
                if (!isSubscribeMqtt) {
                    subscribeMqtt();
                }
            }
        } else if (matchViewModel.ballType.equals("basketball")) {
            updateBasketballMatch(false, null);
            if (response.statusId < 10) {//只有未结束比赛，才能实时更新
                if (!isSubscribeMqtt) {
                    subscribeMqtt();
                }
            }
        }
    }

    /**
     * Redraws the basketball header and restarts its one-second clock. When an MQTT message
     * arrives, it first copies the status (if present), remaining seconds and period scores into
     * the shared headerResponse, so later redraws and isMatchEnd see them. Status and remaining
     * seconds are captured in locals together with an elapsedRealtime baseline. The runnable
     * derives the countdown from that baseline instead of decrementing a counter.
     */
    private void updateBasketballMatch(boolean isMqttRefresh, BasketballMatchMsg matchMsg) {
        // Cancels any clock posted by an earlier update, so only one self-rescheduling runnable is
        // live at a time.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        MatchHeaderResponse response = matchViewModel.headerResponse;
        if (isMqttRefresh) {
            if (matchMsg.data.matchStatus != null) {
                response.statusId = matchMsg.data.matchStatus;
            }
            response.remainSeconds = matchMsg.data.remainSeconds;
            response.homeScores = matchMsg.data.getHomeScores();
            response.awayScores = matchMsg.data.getAwayScores();
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the in-game
        // countdown.
        long  currentTimeMillis = SystemClock.elapsedRealtime();
        int remainSeconds = response.remainSeconds;
        int statusId = response.statusId;
        //运行剩余时长
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Before tip-off, the runnable counts down to matchTime using wall-clock seconds.
                // Once matchTime has passed it changes nothing.
                if (statusId == 1) {
                    //未开赛的
                    int matchTime = response.matchTime;
                    int systemTime = (int) (System.currentTimeMillis() / 1000);
                    int time = matchTime - systemTime;
                    if (time > 0) {
                        // For example, time 90000 gives day 1 and shows "in 2 days". Time 3725
                        // gives minute 62, hour 1, minute2 2 and second 5, and shows "01:02:05".
                        int day = time / (24 * 60 * 60);
                        if (day >= 1) {
                            tvScore1.setText("in " + (day+1) + " days");
                        } else {
                            String h, m, s;
                            int minute = time / 60;
                            int hour = minute / 60;
                            int minute2 = minute % 60;
                            int second = time % 60;

                            h = hour >= 10 ? hour + "" : "0" + hour;
                            m = minute2 >= 10 ? minute2 + "" : "0" + minute2;
                            s = second >= 10 ? second + "" : "0" + second;
                            tvScore1.setText(h + ":" + m + ":" + s);
                        }
                    }
                } else if (statusId == 2 || statusId == 4  || statusId == 6 || statusId == 8  || statusId == 9) {
                    // Counts down from the captured remainSeconds. With 600 seconds captured and 5
                    // seconds elapsed, tempTime is 595 and the label for status 2 becomes
                    // "Q1-09:55". Once tempTime goes negative, only the period label is shown.
                    int time = remainSeconds;
                     long  diff = (SystemClock.elapsedRealtime()-currentTimeMillis)/1000;
                    int tempTime = time - (int) diff;
                    String qString = "";
                    if (statusId == 2) {
                        qString = "Q1";
                    } else if (statusId == 4) {
                        qString = "Q2";
                    } else if (statusId == 6) {
                        qString = "Q3";
                    } else if (statusId == 8) {
                        qString = "Q4";
                    } else if (statusId == 9) {
                        qString = "OT";
                    }
                    if (tempTime >= 0) {
                        String m, s;
                        int minute = tempTime / 60;
                        int second = tempTime % 60;

                        m = minute >= 10 ? minute + "" : "0" + minute;
                        s = second >= 10 ? second + "" : "0" + second;

                        qString = qString + "-" + m + ":" + s;
                    }
                    tvMatchStatus.setText(qString);

                }
                // Reschedules itself every second until the next update or onDestroy clears the
                // handler, even on ticks where no branch above changes a view.
                handler.postDelayed(this, 1000);
            }
        };
        // Each total is the sum of all per-period entries; for example, [20, 25, 18, 22] gives 85.
        int home = 0;
        for (Integer homeScore : response.homeScores) {
            home += homeScore;
        }
        int away = 0;
        for (Integer awayScore : response.awayScores) {
            away += awayScore;
        }
        // Status 1 or lower hides the status text entirely.
        if (statusId <= 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            //错误的状态放上Other
            ArrayMap<Integer, String> map = new ArrayMap<>();
            // Ids not in the map fall back to "Other". This label stays visible until the
            // runnable, posted with a one-second delay, overwrites it with the clock.
            map.put(2, "Q1");
            map.put(3, "Q1-Ended");
            map.put(4, "Q2");
            map.put(5, "Q2-Ended");
            map.put(6, "Q3");
            map.put(7, "Q3-Ended");
            map.put(8, "Q4");
            map.put(9, "OT");
            map.put(10, "Full Time");
            map.put(11, "Interrupt");
            String s = map.get(statusId);
            if (TextUtils.isEmpty(s)) {
                s = "Other";
            }
            tvMatchStatus.setText(s);
            if (statusId == 2 || statusId == 4  || statusId == 6 || statusId == 8  || statusId == 9) {
                // The clock is started only when time remains; with 0 remaining, the static period
                // label stays.
                if (response.remainSeconds > 0) {
                    handler.postDelayed(runnable, 1000);
                }

            }
        }

        // Before the match only the countdown line is shown. Because tvScore1 was cleared above,
        // its first text appears after one second.
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            handler.postDelayed(runnable, 1000);
        } else if (statusId > 1 && statusId < 11) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore1.setText(home + "-" + away);
            // From status 8 onward, a second line shows the half-time score built from indices 0
            // and 1 of each list. For example, [20, 25, …] and [18, 22, …] give "HT 45-40".
            if (statusId >= 8) {
                tvScore2.setVisibility(View.VISIBLE);
                int i = response.homeScores.get(0) + response.homeScores.get(1);
                int i2 = response.awayScores.get(0) + response.awayScores.get(1);
                tvScore2.setText("HT " + i + "-" + i2);
            }
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the football header and restarts its clock. Unlike the basketball version, only the
     * status from an MQTT message is written back to headerResponse. The message's scores are used
     * for this draw only, so a later redraw without a message shows the header's scores again.
     */
    private void updateMatchState(boolean isMqttRefresh, FootballMatchMsg matchMsg) {
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        MatchHeaderResponse response = matchViewModel.headerResponse;
        int statusId = response.statusId;
        if (isMqttRefresh && matchMsg.data.matchStatus != null) {
            statusId = matchMsg.data.matchStatus;
        }
        List<Integer> homeScores = isMqttRefresh ? matchMsg.data.getHomeScores() : response.homeScores;
        List<Integer> awayScores = isMqttRefresh ? matchMsg.data.getAwayScores() : response.awayScores;

        if (isMqttRefresh) {
            response.statusId = statusId;
        }

        // An effectively final copy, so the runnable can capture the resolved status.
        int finalStatusId = statusId;
        Runnable r = new Runnable() {

            @Override
            public void run() {
                // Uses the same pre-match countdown and formatting as updateBasketballMatch.
                if (finalStatusId == 1) {
                    //未开赛的
                    int matchTime = response.matchTime;
                    int systemTime = (int) (System.currentTimeMillis() / 1000);
                    int time = matchTime - systemTime;
                    if (time > 0) {
                        int day = time / (24 * 60 * 60);
                        if (day >= 1) {
                            tvScore1.setText("in " + (day+1) + " days");
                        } else {
                            String h, m, s;
                            int minute = time / 60;
                            int hour = minute / 60;
                            int minute2 = minute % 60;
                            int second = time % 60;

                            h = hour >= 10 ? hour + "" : "0" + hour;
                            m = minute2 >= 10 ? minute2 + "" : "0" + minute2;
                            s = second >= 10 ? second + "" : "0" + second;
                            tvScore1.setText(h + ":" + m + ":" + s);
                        }
                    }
                } else if (finalStatusId > 1 && finalStatusId < 8 && finalStatusId != 3) {//只对上半，下半，加时生效，中场休息和常规赛结束，不显示计时器
                    // Works out the displayed minute. With a message, it takes the message time
                    // minus the kickoff time, in whole minutes. Otherwise it measures from the
                    // stored kickoff of the current period, adding 45 for status 4 and 90 for
                    // statuses 5 and 6. For example, 600 seconds after secondHalfKickOffTime gives
                    // 10 + 45 = 55.
                    int time = 0;
                    if (isMqttRefresh) {
                        time = (matchMsg.time - matchMsg.data.kickOffTime) / 60;
                    } else {
                        if (finalStatusId == 2) {//上半场
                            time = (int) ((System.currentTimeMillis() / 1000 - response.firstHalfKickOffTime) / 60);
                        } else if (finalStatusId == 4) {
                            time = (int) ((System.currentTimeMillis() / 1000 - response.secondHalfKickOffTime) / 60) + 45;
                        } else if (finalStatusId == 5 || finalStatusId == 6) {
                            time = (int) ((System.currentTimeMillis() / 1000 - response.overtimeKickOffTime) / 60) + 90;
                        }
                    }
                    // The minute is shown one-based, so 55 becomes 56. The apostrophe appears only
                    // on odd wall-clock seconds, so it blinks as the runnable repeats.
                    time += 1;
                    tvMatchStatus.setText((System.currentTimeMillis()/1000) % 2 == 0 ? time + " " : time  + "'");

                }
                handler.postDelayed(this, 1000);
            }
        };
        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            // Statuses 2 and 4 through 7 get the running clock, 3 and 8 get fixed labels, and any
            // other value shows "Other".
            switch (statusId) {
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                    handler.postDelayed(r, 1000);
                    break;
                case 3:
                    tvMatchStatus.setText("Half Time");
                    break;
                case 8:
                    tvMatchStatus.setText("Full Time");
                    break;
                default:
                    tvMatchStatus.setText("Other");
            }
        }

        // Before the match only the countdown line is shown, filled in by the runnable after one
        // second.
        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);

            handler.postDelayed(r, 1000);
        } else if (statusId > 1 && statusId < 9) {
            // If either score list is missing, the method stops here, leaving both score texts
            // empty.
            if (homeScores == null || awayScores == null) return;
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.VISIBLE);
            // Index 0 is shown as the main score and index 1 as the HT line, so each list needs at
            // least two entries.
            tvScore1.setText(homeScores.get(0) + " - " + awayScores.get(0));
            tvScore2.setText("HT " + homeScores.get(1) + "-" + awayScores.get(1));
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tab pages for the ball type, adding titles and fragments in pairs so tab i always
     * labels page i. The Odds tab depends on AppConfig, and for football the lineup tab depends on
     * response.lineup, so tab positions shift with those flags.
     */
    private void initFragment(MatchHeaderResponse response) {
        fragmentList.clear();

        List<String> titles = new ArrayList<>();
        tabLayout.setupWithViewPager(viewPager);
        if (matchViewModel.ballType.equals("football")) {//足球
            titles.add(StringLanguageUtil.getString(R.string.res_overview));
            fragmentList.add(new MatchOverviewFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_chat));
            // Chat is the only page built with arguments; every other page is created with its
            // no-argument constructor.
            fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));

            if (AppConfig.isShowOdds()) {
                titles.add(StringLanguageUtil.getString(R.string.res_Odds));
                fragmentList.add(new MatchOddsFragment());
            }

            if (response.lineup == 1) {//阵容
                titles.add(StringLanguageUtil.getString(R.string.res_lineup));
                fragmentList.add(new MatchSquadFragment());
            }

            titles.add(StringLanguageUtil.getString(R.string.res_tab_statistics));
            fragmentList.add(new MatchStatisticsFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_analysis));
            fragmentList.add(new MatchAnalysisFragment());


            titles.add(StringLanguageUtil.getString(R.string.res_standings));
            fragmentList.add(new MatchStandingFragment());

        } else if (matchViewModel.ballType.equals("basketball")) {//篮球
            titles.add(StringLanguageUtil.getString(R.string.res_overview));
            fragmentList.add(new MathBBOverviewFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_chat));
            fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));

            if (AppConfig.isShowOdds()) {
                titles.add(StringLanguageUtil.getString(R.string.res_Odds));
                fragmentList.add(new MatchOddsFragment());
            }

            titles.add(StringLanguageUtil.getString(R.string.res_box_scores));
            fragmentList.add(new MatchPlayerStatisticsFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_tab_statistics));
            fragmentList.add(new MatchBBStatFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_analysis));
            fragmentList.add(new MatchBBAnalysisFragment());

            titles.add(StringLanguageUtil.getString(R.string.res_standings));
            fragmentList.add(new MatchBBStandingFragment());
        }

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, titles.toArray(new String[]{}));
        viewPager.setAdapter(adapter);
        // Keeps every page alive off-screen, so no page fragment is destroyed while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public void onClick(View v) {
        // Team taps need the header for their ids; these listeners are attached only in
        // handleHeader, after the header has been stored.
        MatchHeaderResponse response = matchViewModel.headerResponse;
        if (v == llTeamLeft) {
            JumpHelper.jump2TeamDetail(currActivity, matchViewModel.ballType, response.homeTeam.id);
        } else if (v == llTeamRight) {
            JumpHelper.jump2TeamDetail(currActivity, matchViewModel.ballType, response.awayTeam.id);
        } else if (v == tvDonghua) {
            rlAnimation.setVisibility(View.VISIBLE);
            // Height in dp derived from the screen width: if px2dip returns 360, this is 360 ×
            // 0.505 + 130 = 311 after truncation. The same value sizes the container and is passed
            // into the animation URL.
            int height = (int) (DensityUtils.px2dip(DeviceInfo.getScreenWidth()) * 0.505f + 130);

            // The fragment lookup and container sizing run on the first tap only; every tap
            // reloads the animation URL.
            if (webViewFragment == null) {
                webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
                ViewGroup.LayoutParams layoutParams = flAnimationContainer.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(height);
                flAnimationContainer.setLayoutParams(layoutParams);
            }
            String animationUrl = MatchUtils.getAnimationUrl(matchViewModel.ballType, matchViewModel.matchId, height);
            Logger.w(TAG, "animationUrl:" + animationUrl);
            webViewFragment.loadUrl(animationUrl);

        }
    }


    @Override
    public void onBackPressed() {
        // Back closes overlays one at a time, the animation first and then the video, blanking
        // each web view so its page is unloaded. The screen itself closes only when neither
        // overlay is visible.
        if (rlAnimation.getVisibility() == View.VISIBLE) {
            rlAnimation.setVisibility(View.GONE);
            if (webViewFragment != null) {
                webViewFragment.loadUrl("about:blank");
            }
        } else if (rlVideo.getVisibility() == View.VISIBLE) {
            rlVideo.setVisibility(View.GONE);
            if (webViewFragmentVideo != null) {
                webViewFragmentVideo.loadUrl("about:blank");
            }
        } else {
            Bundle extras = getIntent().getExtras();
            boolean fromPush = extras.getBoolean("fromPush", true);

            // MainActivity is started first when its activitySet is empty; the default back
            // handling then finishes this screen.
            if (MainActivity.activitySet.size() == 0) {
                MainActivity.startMainActivity(this);
            }
            super.onBackPressed();
        }
    }

    /**
     * Applies live updates for this match only. Messages with a null payload, another match id or
     * a null score are dropped before the matching update method runs.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action_mqtt_football_match_msg")) {
                FootballMatchMsg matchMsg = (FootballMatchMsg) intent.getSerializableExtra("msgContent");
                if (matchMsg == null) return;
                if (!TextUtils.equals(matchMsg.data.id, matchViewModel.matchId)) return;
                if (matchMsg.data.score == null) return;
                updateMatchState(true, matchMsg);
            }else if (TextUtils.equals(action, "action_mqtt_basketball_match_msg")) {
                BasketballMatchMsg matchMsg = (BasketballMatchMsg) intent.getSerializableExtra("msgContent");
                if (matchMsg == null) return;
                if (!TextUtils.equals(matchMsg.data.id, matchViewModel.matchId)) return;
                if (matchMsg.data.score == null) return;
                updateBasketballMatch(true, matchMsg);
            }
        }
    };

    /**
     * One receiver handles both actions, and subscribeMqtt is the only caller that registers it.
     */
    private void registerLocalReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_mqtt_football_match_msg");
        filter.addAction("action_mqtt_basketball_match_msg");
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, filter);
    }

    /**
     * The topic is the ball type, then "match", then the id, as in football/match/123. The flag is
     * set first, so a later call from handleHeader is skipped.
     */
    private void subscribeMqtt() {

        isSubscribeMqtt = true;
        if (matchViewModel.ballType.equals("football")) {
            MQTTHelper.getInstance().subscribe("football/match/" + matchViewModel.matchId);
        } else if (matchViewModel.ballType.equals("basketball")) {
            MQTTHelper.getInstance().subscribe("basketball/match/" + matchViewModel.matchId);
        }
        registerLocalReceiver();
    }

    /**
     * Builds the same topic as subscribeMqtt, unsubscribes from it, and unregisters the receiver.
     */
    private void unsubscribeMqtt() {
        if (matchViewModel.ballType.equals("football")) {
            MQTTHelper.getInstance().unsubscribe("football/match/" + matchViewModel.matchId);
        } else if (matchViewModel.ballType.equals("basketball")) {
            MQTTHelper.getInstance().unsubscribe("basketball/match/" + matchViewModel.matchId);
        }
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops the self-rescheduling clock runnable, which would otherwise
        // keep posting every second after the activity is gone.
        unsubscribeMqtt();
        handler.removeCallbacksAndMessages(null);
    }
}
