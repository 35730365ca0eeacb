/*
 * Shows the detail screen for one match. It reads matchId and ballType from the launching intent
 * into a view model that a subclass creates. It then fills the header views, a favorite toggle,
 * optional animation and video panels backed by WebViewFragments, and a tabbed ViewPager.
 * Subclasses create the view model, load the header data and build the tabs through initFragment,
 * which sets up the pager only once. Live updates start with subscribeMqtt, which subscribes to a
 * topic built from the ball type and match id and registers a local receiver that passes each
 * message to mqttCallback. onDestroy undoes both.
 */
package com.pelrorex.app.ui.match.other.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.devin.util.DeviceInfo;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.fragment.WebViewFragment;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.request.match.GetMatchLiveUrlRequest;
import com.pelrorex.app.bean.response.match.MatchLiveUrlResponse;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.MatchVideoActivity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.match.MatchUtils;
import com.pelrorex.app.ui.match.other.vm.BaseOtherMatchViewModel;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.UserInfoManager;

import java.util.List;

/**
 * Implements OnClickListener so that onClick can handle tvDonghua, which setListener registers
 * with this activity.
 */
public abstract class BaseOtherMatchActivity extends BaseActivity
        implements View.OnClickListener {

    protected LinearLayout llMatchInfo;
    protected TextView tvMatchStatus;
    protected LinearLayout llTeamLeft;
    protected ImageView ivShoucangLeft;
    protected ImageView ivTeamFlagLeft;
    protected TextView tvScoreLeft;
    protected TextView tvTeamNameLeft;
    protected TextView tvScore1;
    protected TextView tvScore2;
    protected LinearLayout llTeamRight;
    protected TextView tvScoreRight;
    protected ImageView ivTeamFlagRight;
    protected ImageView ivShoucangRight;
    protected TextView tvTeamNameRight;
    protected TextView tvDonghua;
    private TextView tvShipin;
    protected RelativeLayout rlAnimation;
    protected FrameLayout flAnimationContainer;
    protected RelativeLayout rlTitle;
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Looked up on the first tvDonghua tap in onClick and null until then, which is why
     * onBackPressed checks it before loading a blank page.
     */
    WebViewFragment webViewFragment;
    private RelativeLayout rlVideo;
    private FrameLayout flVideoContainer;
    private ImageView ivFullScreen;
    /**
     * Looked up on the first tvShipin tap by a logged-in user and null until then.
     */
    WebViewFragment webViewFragmentVideo;

    /**
     * Created by the subclass in onCreate; it holds matchId and ballType, which the favorite,
     * header, live-link and animation code all read.
     */
    private BaseOtherMatchViewModel matchViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist and carry both ids before initFavoriteMatch, createRequest and
        // getLiveUrl run, since each of them reads matchId or ballType from it.
        matchViewModel = createOtherMatchViewModel();
        String matchId = getIntent().getStringExtra("matchId");
        String ballType = getIntent().getStringExtra("ballType");
        matchViewModel.matchId = matchId;
        matchViewModel.ballType = ballType;
        // The layout must be set before initView, or every findViewById there returns null.
        setContentView(R.layout.activity_other_match);
        initView();
        initFavoriteMatch();
        setListener();
        // The first header load passes true for isShowLoading.
        getHeaderData(createRequest(), true);
        // The live link is requested only when AppConfig allows it; otherwise tvShipin keeps the
        // visibility the layout gives it.
        if (AppConfig.isShowLive()) {
            getLiveUrl();
        }
    }

    private void initView() {
        llMatchInfo = findViewById(R.id.ll_match_info);
        tvMatchStatus = findViewById(R.id.tv_match_status);
        llTeamLeft = findViewById(R.id.ll_team_left);
        ivShoucangLeft = findViewById(R.id.iv_shoucang_left);
        ivTeamFlagLeft = findViewById(R.id.iv_team_flag_left);
        tvScoreLeft = findViewById(R.id.tv_score_left);
        tvTeamNameLeft = findViewById(R.id.tv_team_name_left);
        tvScore1 = findViewById(R.id.tv_score_1);
        tvScore2 = findViewById(R.id.tv_score_2);
        llTeamRight = findViewById(R.id.ll_team_right);
        tvScoreRight = findViewById(R.id.tv_score_right);
        ivTeamFlagRight = findViewById(R.id.iv_team_flag_right);
        ivShoucangRight = findViewById(R.id.iv_shoucang_right);
        tvTeamNameRight = findViewById(R.id.tv_team_name_right);
        tvDonghua = findViewById(R.id.tv_donghua);
        tvShipin = findViewById(R.id.tv_shipin);
        rlAnimation = findViewById(R.id.rl_animation);
        flAnimationContainer = findViewById(R.id.fl_animation_container);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        rlVideo = findViewById(R.id.rl_video);
        flVideoContainer = findViewById(R.id.fl_video_container);
        ivFullScreen = findViewById(R.id.iv_full_screen);
    }

    /**
     * Shows the stored favorite state and toggles it on tap. The icon's tag holds that state as a
     * Boolean and is set here before any click, so the cast in the click handler always finds a
     * value.
     */
    private void initFavoriteMatch() {
        ImageView ivFavorite = findViewById(R.id.iv_favorite);
        if (FavoriteManager.isFavoriteMatch(matchViewModel.ballType,
                matchViewModel.matchId)) {
            ivFavorite.setImageResource(R.drawable.icon_favorited);
            ivFavorite.setTag(true);
        } else {
            ivFavorite.setImageResource(R.drawable.icon_favorite);
            ivFavorite.setTag(false);
        }
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag and icon flip only when the returned LiveData emits true, so a request
                // that reports false leaves the old state showing.
                if ((Boolean) ivFavorite.getTag()) {
                    //当前已收藏, 点击，取消收藏
                    FavoriteManager.cancelFavoriteMatch(ivFavorite.getContext(),
                            matchViewModel.ballType, matchViewModel.matchId).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                ivFavorite.setTag(false);
                                ivFavorite.setImageResource(R.drawable.icon_favorite);
                            }
                        }
                    });
                } else {
                    //当前未收藏, 点击，收藏
                    FavoriteManager.favoriteMatch(ivFavorite.getContext(),
                            matchViewModel.ballType, matchViewModel.matchId).observeForever(new Observer<Boolean>() {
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

    private void setListener() {
        // The back arrow goes through onBackPressed, so an open animation or video panel is closed
        // before the screen is left.
        ivBack.setOnClickListener(v -> onBackPressed());
        tvDonghua.setOnClickListener(this);
    }

    /**
     * Protected so subclasses can add fields to the request; the base sets only matchId.
     */
    protected GetMatchHeaderRequest createRequest() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        return request;
    }

    protected abstract BaseOtherMatchViewModel createOtherMatchViewModel();

    /**
     * Called once from onCreate with isShowLoading true; subclasses fetch and bind the header
     * here.
     */
    protected abstract void getHeaderData(GetMatchHeaderRequest request, boolean isShowLoading);

    protected abstract void addFragment();

    /**
     * Fetches the match's live link. A null response changes nothing, and a failure is ignored. An
     * empty link hides tvShipin; otherwise tapping it opens the inline video panel for a logged-in
     * user and sends anyone else to the login screen.
     */
    private void getLiveUrl() {
        GetMatchLiveUrlRequest request = new GetMatchLiveUrlRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchLiveUrl(this, request).subscribe(new CommonObserver<MatchLiveUrlResponse>() {
            @Override
            public void onSuccess(MatchLiveUrlResponse response) {
                if (response == null) return;
                if (TextUtils.isEmpty(response.link)) {
                    //没有视频链接
                    tvShipin.setVisibility(View.GONE);
                } else {
                    //有视频链接
                    tvShipin.setVisibility(View.VISIBLE);
                    tvShipin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserInfoManager.getInstance().isLogin()) {
                                LoginActivity.startLoginActivity(currActivity);
                            } else {
                                rlVideo.setVisibility(View.VISIBLE);
                                // The fragment lookup, container sizing and full-screen listener
                                // run only on the first tap; later taps just load the link again.
                                if (webViewFragmentVideo == null) {
                                    webViewFragmentVideo = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment_video);
                                    // Keeps the panel at a 1080:630 ratio to the screen width,
                                    // e.g. a 720 px wide screen gives 720 / 1080 × 630 = 420 px.
                                    int videoHeight = (int) (DeviceInfo.getScreenWidth() / 1080.0f * 630);
                                    ViewGroup.LayoutParams layoutParams = flVideoContainer.getLayoutParams();
                                    layoutParams.height = videoHeight;
                                    flVideoContainer.setLayoutParams(layoutParams);
                                    flVideoContainer.setLayoutParams(layoutParams);
                                    // Full screen opens the same link in MatchVideoActivity, and
                                    // the inline panel stays visible behind it.
                                    ivFullScreen.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击全屏
                                            MatchVideoActivity.startWebViewActivity(currActivity, response.link);
                                        }
                                    });
                                }
                                // Runs on every tap, so the page is loaded again each time.
                                webViewFragmentVideo.loadUrl(response.link);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(HttpRespException e) {

            }
        });
    }

    /**
     * Builds the pager and its tabs from the fragment list and the titles, which must line up by
     * index.
     */
    protected void initFragment(List<Fragment> list, List<String> titles) {
        // Each header refresh, a push's too, builds the tabs again; the first ones are kept, so
        // the open tab stays.
        if (viewPager.getAdapter() != null) {
            return;
        }
        // Linked before the adapter is set, so TabLayout builds its tabs from the adapter's titles
        // when the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), list,
                titles.toArray(new String[0]));
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive while the
        // user switches tabs, e.g. three tabs keep all three pages loaded.
        viewPager.setOffscreenPageLimit(list.size());
    }

    @Override
    public void onClick(View v) {
        // Every tap shows the animation panel and loads the animation page; the container is sized
        // only on the first tap.
        if (v == tvDonghua) {
            rlAnimation.setVisibility(View.VISIBLE);
            // Height in dp, derived from the screen width: if the width converts to 360 dp, 360 ×
            // 0.505 + 130 = 311.8, which the cast truncates to 311. The same value goes into the
            // animation URL so the page and container agree.
            int fitScreenHeight = (int) (DensityUtils.px2dip(DeviceInfo.getScreenWidth()) * 0.505f + 130);
            if (webViewFragment == null) {
                webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
                ViewGroup.LayoutParams layoutParams = flAnimationContainer.getLayoutParams();
                // Converted back to pixels, because LayoutParams heights are in px.
                layoutParams.height = DensityUtils.dip2px(fitScreenHeight);
                flAnimationContainer.setLayoutParams(layoutParams);
            }
            String animationUrl = MatchUtils.getAnimationUrl(matchViewModel.ballType,
                    matchViewModel.matchId, fitScreenHeight);
            webViewFragment.loadUrl(animationUrl);
        }
    }

    /**
     * Back closes the animation panel first, then the video panel, and leaves the screen only when
     * neither is visible. Loading about:blank replaces the hidden page so its content stops
     * instead of running out of sight.
     */
    @Override
    public void onBackPressed() {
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
            super.onBackPressed();
        }
    }


    // MQTT相关
    private String ballType;
    /**
     * Copies of the ids given to subscribeMqtt, kept so that unsubscribeMqtt builds the same
     * topic; they are separate from the view model's fields.
     */
    private String matchId;
    /**
     * Becomes true on the first subscribeMqtt call; it is protected so subclasses can check it.
     */
    protected boolean isSubscribeMqtt;

    /**
     * Called only from subscribeMqtt, so broadcasts reach this activity only after a subscription.
     */
    private void registerLocalReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_mqtt_other_match_msg");
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, intentFilter);
    }

    protected void subscribeMqtt(String ballType, String matchId) {
        this.ballType = ballType;
        this.matchId = matchId;
        isSubscribeMqtt = true;
        // The ball type "ice-hockey" maps to the topic prefix "icehockey", and any other type is
        // used as given, e.g. ballType "tennis" with matchId "42" gives "tennis/match/42".
        if (TextUtils.equals(ballType, "ice-hockey")) {
            String topic = "icehockey/match/" + matchId;
            MQTTHelper.getInstance().subscribe(topic);
        } else {
            String topic = ballType + "/match/" + matchId;
            MQTTHelper.getInstance().subscribe(topic);
        }
        registerLocalReceiver();
    }

    /**
     * Rebuilds the topic with the same rule as subscribeMqtt, because the unsubscribe must name
     * exactly the topic that was subscribed.
     */
    private void unsubscribeMqtt() {
        if (TextUtils.equals(ballType, "ice-hockey")) {
            String topic = "icehockey/match/" + matchId;
            MQTTHelper.getInstance().unsubscribe(topic);
        } else {
            String topic = ballType + "/match/" + matchId;
            MQTTHelper.getInstance().unsubscribe(topic);
        }
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    /**
     * Receives the matchId extra of each local broadcast that arrives once the receiver is
     * registered.
     */
    protected abstract void mqttCallback(String mqttData);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy and uses the ids that subscribeMqtt stored.
        unsubscribeMqtt();
    }

    /**
     * Created along with the activity, so the same instance is both registered and later
     * unregistered.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String matchId = intent.getStringExtra("matchId");
            mqttCallback(matchId);
        }
    };
}
