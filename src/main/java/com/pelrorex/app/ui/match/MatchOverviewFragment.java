/*
 * Shows one football match's overview: team names, a venue row, an icon legend, an incident
 * timeline and home/away statistic bars. onLoadData binds the views from flContainer first, then
 * fills the header from the shared matchViewModel, then starts the timeline and statistics
 * requests. It also registers a local broadcast receiver for live match messages. Each live
 * message for this match can re-request the whole timeline and write its statistics straight into
 * the same views the statistics request fills, so both paths share updateStatistic. onDestroy
 * unregisters the receiver.
 */
package com.pelrorex.app.ui.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.StartYuanView;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchStatisticsResponse;
import com.pelrorex.app.bean.response.match.MatchTimeLineResponse;
import com.pelrorex.app.mqtt.FootballMatchMsg;
import com.pelrorex.app.ui.match.adapter.MatchIconDescAdapter;
import com.pelrorex.app.ui.match.vm.MatchOverviewViewModel;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;
import com.pelrorex.app.util.LocalBroadCastUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchOverviewFragment extends BaseMatchOverviewFragment {
    
    /**
     * Holds the timeline rows; inflateTimeline clears and rebuilds it on every successful timeline
     * response, and it is hidden when there is nothing to show or the request fails.
     */
    private LinearLayout llTimeline;
    private RecyclerView rvIconDescList;
    private LinearLayout llBaseInfoList;
    
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    /**
     * These three custom bars take a 0–100 home share through startView, unlike the two
     * ProgressBar fields below, which take it through setProgress.
     */
    private StartYuanView pbAttack;
    private StartYuanView pbDangerous;
    private StartYuanView pbBallPossession;
    
    private TextView tvHomeAttack;
    private TextView tvAwayAttack;
    private TextView tvHomeDangerous;
    private TextView tvAwayDangerous;
    private TextView tvHomeBallPossession;
    private TextView tvAwayBallPossession;
    private TextView tvHomeShotsOnTarget;
    private TextView tvAwayShotsOnTarget;
    private ProgressBar pbShotsOnTarget;
    private TextView tvHomeShotsOffTarget;
    private ProgressBar pbShotsOffTarget;
    private TextView tvAwayShotsOffTarget;
    private TextView tvHomeCorner;
    private TextView tvAwayCorner;
    private TextView tvHomeRedPai;
    private TextView tvHomeYellowPai;
    private TextView tvAwayYellowPai;
    private TextView tvAwayRedPai;

    /**
     * Both view models are scoped to this fragment, not to the activity, so they are separate from
     * the base class's matchViewModel and only receive its ballType.
     */
    MatchOverviewViewModel overviewViewModel;
    MatchStatisticsViewModel statisticsViewModel;
    
    /**
     * The ballType copies happen after super.onCreate, so matchViewModel must already be usable at
     * this point.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overviewViewModel = new ViewModelProvider(this).get(MatchOverviewViewModel.class);
        overviewViewModel.ballType = matchViewModel.ballType;
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;
    }
    
    /**
     * Order matters: initView must run first because initData, both request callbacks and the
     * receiver all write to the fields it binds.
     */
    @Override protected void onLoadData() {
        initView(flContainer);
        initData();
        getMatchTimeLine();
        getMatchStatistics();
        registerLocalReceiver();

        showAd();
    }

    @Override protected ImageAdView getTopAdImageView() {
        return (ImageAdView) flContainer.findViewById(R.id.idv_top);
    }

    @Override protected ImageAdView getBottomAdImageView() {
        return (ImageAdView) flContainer.findViewById(R.id.idv_bottom);
    }
    
    /**
     * Returns early when the header is not loaded yet. In that case the team names stay unset, no
     * venue row is shown and the icon legend is never built, because initIconDescList is only
     * reached past this check.
     */
    private void initData() {
        if (matchViewModel.headerResponse == null) {
            return;
        }
        tvHomeTeamName.setText(matchViewModel.headerResponse.homeTeam.name);
        tvAwayTeamName.setText(matchViewModel.headerResponse.awayTeam.name);

        MatchHeaderResponse.Venue venue = matchViewModel.headerResponse.venue;
        if (venue != null){
            llBaseInfoList.setVisibility(View.VISIBLE);
            // Each call appends one more inflated row to llBaseInfoList; nothing here removes rows
            // added earlier.
            View view = View.inflate(getContext(), R.layout.item_base_info, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setCompoundDrawablePadding(15);
            Drawable dr = ContextCompat.getDrawable(getActivity(), R.drawable.ic_match_venue);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            dr.setBounds(0,0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvTitle.setCompoundDrawables(dr, null, null, null);
            tvTitle.setText(StringLanguageUtil.getString(R.string.venue));

            ((TextView) view.findViewById(R.id.tv_value)).setText(venue.name + "(" + venue.city + ")");
            llBaseInfoList.addView(view);
        } else {
            llBaseInfoList.setVisibility(View.GONE);
        }

        initIconDescList();
    }
    
    private void registerLocalReceiver() {
        // The action string must match the one checked in onReceive, or delivered messages would
        // be ignored.
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, new IntentFilter("action_mqtt_football_match_msg"));
    }
    
    @Override public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onLoadData using the same activity and receiver
        // instance.
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_match_gai_kuang;
    }
    
    /**
     * Binds every view field from the given root; the StartYuanView casts require those ids to be
     * that custom type in the layout.
     */
    private void initView(View view) {
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
        pbAttack = (StartYuanView) view.findViewById(R.id.pb_attack);
        pbDangerous = (StartYuanView) view.findViewById(R.id.pb_dangerous);
        pbBallPossession = (StartYuanView) view.findViewById(R.id.pb_ball_possession);
        tvHomeAttack = view.findViewById(R.id.tv_home_attack);
        tvAwayAttack = view.findViewById(R.id.tv_away_attack);
        tvHomeDangerous = view.findViewById(R.id.tv_home_dangerous);
        tvAwayDangerous = view.findViewById(R.id.tv_away_dangerous);
        tvHomeBallPossession = view.findViewById(R.id.tv_home_ball_possession);
        tvAwayBallPossession = view.findViewById(R.id.tv_away_ball_possession);
        tvHomeCorner = view.findViewById(R.id.tv_home_corner);
        tvHomeRedPai = view.findViewById(R.id.tv_home_red_pai);
        tvHomeYellowPai = view.findViewById(R.id.tv_home_yellow_pai);
        tvHomeShotsOnTarget = view.findViewById(R.id.tv_home_shots_on_target);
        pbShotsOnTarget = view.findViewById(R.id.pb_shots_on_target);
        tvAwayShotsOnTarget = view.findViewById(R.id.tv_away_shots_on_target);
        tvHomeShotsOffTarget = view.findViewById(R.id.tv_home_shots_off_target);
        pbShotsOffTarget = view.findViewById(R.id.pb_shots_off_target);
        tvAwayShotsOffTarget = view.findViewById(R.id.tv_away_shots_off_target);
        tvAwayYellowPai = view.findViewById(R.id.tv_away_yellow_pai);
        tvAwayRedPai = view.findViewById(R.id.tv_away_red_pai);
        tvAwayCorner = view.findViewById(R.id.tv_away_corner);
        llBaseInfoList = view.findViewById(R.id.ll_base_info_list);
        llTimeline = view.findViewById(R.id.ll_timeline);
        rvIconDescList = view.findViewById(R.id.rv_icon_desc_list);
    }
    
    @Override protected void refresh() {
    
    }
    
    /**
     * Builds a fixed legend of eight label/icon pairs in this order; labels are resolved through
     * StringLanguageUtil against currActivity, so the fragment must be attached when this runs.
     */
    private void initIconDescList() {
        List<MatchIconDescAdapter.DescBean> list = new ArrayList<>();
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.goals), R.drawable.icon_goals));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.penalty), R.drawable.icon_penalty));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.penalty_missed), R.drawable.icon_penalty_missed));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.own_goal), R.drawable.icon_own_goal));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.corner), R.drawable.icon_corner));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.second_yellow_cards), R.drawable.ic_match_event_card_yellow2red));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.Substitutes), R.drawable.icon_substitution));
        list.add(new MatchIconDescAdapter.DescBean(StringLanguageUtil.getString(currActivity,R.string.injured_Substitutes), R.drawable.icon_injured_substitution));
        MatchIconDescAdapter matchIconDescAdapter = new MatchIconDescAdapter(list);
        rvIconDescList.setAdapter(matchIconDescAdapter);
    }
    
    /**
     * Requests incidents for matchViewModel.matchId. The timeline is shown only when the response
     * holds at least one incident; a null response, a null or empty list, or a failed request
     * hides it. It is called again from the receiver, which is why inflateTimeline starts by
     * clearing the container.
     */
    private void getMatchTimeLine() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        overviewViewModel.getMatchTimeLine(getRxActivity(), request)
                .subscribe(new CommonObserver<MatchTimeLineResponse>() {
                    @Override
                    public void onSuccess(MatchTimeLineResponse matchTimeLineResponse) {
                        if (matchTimeLineResponse == null) {
                            llTimeline.setVisibility(View.GONE);
                            return;
                        }
                        List<MatchTimeLineResponse.Incident> incidents = matchTimeLineResponse.incidents;
                        if (incidents == null || incidents.isEmpty()) {
                            llTimeline.setVisibility(View.GONE);
                            return;
                        }
                        inflateTimeline(matchTimeLineResponse, incidents);
                        llTimeline.setVisibility(View.VISIBLE);
                    }
    
                    @Override
                    public void onFailed(HttpRespException e) {
                        llTimeline.setVisibility(View.GONE);
                    }
                });
    }
    
    /**
     * Rebuilds the timeline from scratch. The begin icon is appended first, and every incident row
     * is inserted at index 0, so the rows end up newest-on-top relative to the incident order:
     * incidents A, B, C become C, B, A, then the begin icon at the bottom. A position of 1 picks
     * the left-hand layout and any other value the right-hand one. Types not handled below leave
     * view null and add nothing.
     */
    private void inflateTimeline(MatchTimeLineResponse matchTimeLineResponse, List<MatchTimeLineResponse.Incident> incidents) {
        // Without this, each refetch triggered by a live message would stack a second copy of the
        // timeline under the first.
        llTimeline.removeAllViews();
        
        ImageView imageView = new ImageView(currActivity);
        imageView.setImageResource(R.drawable.ic_match_event_begin);
        // The 24dp icon size and 10dp bottom margin are converted to pixels with
        // DensityUtils.dip2px.
        int iconWidth = DensityUtils.dip2px(24f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
        layoutParams.bottomMargin = DensityUtils.dip2px(10f);
        layoutParams.gravity = Gravity.CENTER;
        llTimeline.addView(imageView, layoutParams);
        for (MatchTimeLineResponse.Incident incident : incidents) {
            View view = null;
            int type = incident.type;
            int position = incident.position;
            // Types 1 and 17 fill the same four fields. The time shows as minutes with an
            // apostrophe, for example 45 becomes 45', and the score shows as home-away, for
            // example 2-1. The second line appears only when an assist name is present.
            if (type == 1) {
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_1 : R.layout.item_match_overview_timeline_right_type_1, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvScore = view.findViewById(R.id.tv_score);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                TextView tvBottomPlayerName = view.findViewById(R.id.tv_bottomPlayerName);
                
                tvTime.setText(incident.time + "'");
                tvScore.setText(incident.homeScore + "-" + incident.awayScore);
                tvTopPlayerName.setText(incident.playerName);
                if (!TextUtils.isEmpty(incident.assist1Name)) {
                    tvBottomPlayerName.setText("Assist:" + incident.assist1Name);
                    tvBottomPlayerName.setVisibility(View.VISIBLE);
                } else {
                    tvBottomPlayerName.setVisibility(View.GONE);
                }
            } else if (type == 3) {//黄牌事件
                
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_3 : R.layout.item_match_overview_timeline_right_type_3, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                
                tvTime.setText(incident.time + "'");
                tvTopPlayerName.setText(incident.playerName);
            } else if (type == 4) {//红牌事件
                
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_4 : R.layout.item_match_overview_timeline_right_type_4, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                
                tvTime.setText(incident.time + "'");
                tvTopPlayerName.setText(incident.playerName);
            } else if (type == 9) {//球员替换
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_9 : R.layout.item_match_overview_timeline_right_type_9, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                TextView tvBottomPlayerName = view.findViewById(R.id.tv_bottomPlayerName);
                
                tvTime.setText(incident.time + "'");
                // Both names are prefixed, for example In:X on the top line and Out:Y on the
                // bottom line.
                tvTopPlayerName.setText("In:" + incident.inPlayerName);
                tvBottomPlayerName.setText("Out:" + incident.outPlayerName);
                
            } else if (type == 11) {//半场比分
                // The half-time line reads index 1 of homeScores and awayScores, so both lists
                // need at least two entries here or get throws; with 1 and 0 at that index it
                // shows HT 1-0.
                TextView textView = new TextView(currActivity);
                textView.setText("HT " + String.valueOf(matchTimeLineResponse.homeScores.get(1)) + "-" + String.valueOf(matchTimeLineResponse.awayScores.get(1)));
                textView.setTextColor(ContextCompat.getColor(currActivity, R.color.color_333333));
                textView.setTextSize(16f);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtils.dip2px(10f);
                params.gravity = Gravity.CENTER;
                // The text view is inserted at the top without the params built just above.
                llTimeline.addView(textView, 0);
            } else if (type == 12) {//全场比分
                TextView textView = new TextView(currActivity);
                // The full-time line reads index 0 of the score lists, so with 2 and 1 there it
                // shows FT 2-1.
                textView.setText("FT " + String.valueOf(matchTimeLineResponse.homeScores.get(0)) + "-" + String.valueOf(matchTimeLineResponse.awayScores.get(0)));
                textView.setTextColor(ContextCompat.getColor(currActivity, R.color.color_333333));
                textView.setTextSize(16f);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.bottomMargin = DensityUtils.dip2px(10f);
                llp.gravity = Gravity.CENTER;
                // The full-time text goes to the top, and then another begin icon is inserted
                // above it at index 0 with its own 24dp params.
                llTimeline.addView(textView, 0);
                
                ImageView startView = new ImageView(currActivity);
                startView.setImageResource(R.drawable.ic_match_event_begin);
                int iconWH = DensityUtils.dip2px(24f);
                LinearLayout.LayoutParams startLP = new LinearLayout.LayoutParams(iconWH, iconWH);
                startLP.bottomMargin = DensityUtils.dip2px(10f);
                startLP.gravity = Gravity.CENTER;
                llTimeline.addView(startView, 0, startLP);
            } else if (type == 15) {
                
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_15 : R.layout.item_match_overview_timeline_right_type_15, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                
                tvTime.setText(incident.time + "'");
                tvTopPlayerName.setText(incident.playerName);
            } else if (type == 17) {
                
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_17 : R.layout.item_match_overview_timeline_right_type_17, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvScore = view.findViewById(R.id.tv_score);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                TextView tvBottomPlayerName = view.findViewById(R.id.tv_bottomPlayerName);
                
                tvTime.setText(incident.time + "'");
                tvScore.setText(incident.homeScore + "-" + incident.awayScore);
                tvTopPlayerName.setText(incident.playerName);
                if (!TextUtils.isEmpty(incident.assist1Name)) {
                    tvBottomPlayerName.setText("Assist:" + incident.assist1Name);
                    tvBottomPlayerName.setVisibility(View.VISIBLE);
                } else {
                    tvBottomPlayerName.setVisibility(View.GONE);
                }
            } else if (type == 19) {//不显示
            } else if (type == 28) {//取消进球
                view = View.inflate(currActivity, position == 1 ? R.layout.item_match_overview_timeline_left_type_28 : R.layout.item_match_overview_timeline_right_type_28, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvTopPlayerName = view.findViewById(R.id.tv_topPlayerName);
                TextView tvBottomPlayerName = view.findViewById(R.id.tv_bottomPlayerName);
                
                tvTime.setText(incident.time + "'");
                // Unlike the other types, the top line is a fixed localized string and the
                // player's name moves to the bottom line.
                tvTopPlayerName.setText(R.string.Goal_cancelled);
                tvBottomPlayerName.setText(incident.playerName);
            }
            // Only the types that inflate a layout reach this point with a view; types 11 and 12
            // have already added their own children, and type 19 and unknown types add nothing.
            if (view != null){
                llTimeline.addView(view, 0);
            }
        }
        
    }
    
    
    /**
     * Requests statistics for the same matchId as the timeline. Only onSuccess is overridden, so a
     * failed request leaves the statistic views untouched here.
     */
    private void getMatchStatistics() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        statisticsViewModel.getMatchStatistics(getRxActivity(), request)
                .subscribe(new CommonObserver<MatchStatisticsResponse>() {
                    @Override
                    public void onSuccess(MatchStatisticsResponse data) {
                        // A missing or empty statistics list returns early and leaves all statistic
                        // views at their previous values.
                        if (data == null || data.statistics == null || data.statistics.isEmpty()) {
                            return;
                        }
                        List<MatchStatisticsResponse.Statistics> statistics = data.statistics;
                        updateStatistic(statistics);
                    }
                });
        
        
    }
    
    /**
     * Looks up each statistic by its type code and fills the matching pair of home/away texts. Any
     * code missing from the list leaves its views as they were. This lets a live message carrying
     * only some statistics update just those views.
     */
    private void updateStatistic(List<MatchStatisticsResponse.Statistics> statistics) {
        MatchStatisticsResponse.Statistics ballPossession = getStatisticBean(25, statistics);
        if (ballPossession != null) {
            MatchStatisticsResponse.Statistics bp = ballPossession;
            tvHomeBallPossession.setText("" + bp.home);
            tvAwayBallPossession.setText("" + bp.away);
            // Possession passes the home value straight to the bar, so that value is taken to
            // already be a 0–100 share, unlike the bars below, which derive one.
            pbBallPossession.startView(bp.home);
        }
        
        MatchStatisticsResponse.Statistics total_scoring_attempt = getStatisticBean(23, statistics);
        if (total_scoring_attempt != null) {
            MatchStatisticsResponse.Statistics bp= total_scoring_attempt;
            tvHomeAttack.setText("" + bp.home);
            tvAwayAttack.setText("" + bp.away);
            // The bar shows the home share of the total, truncated. For example, home 7 and away 3
            // give 7/10*100 = 70, and home 2 and away 1 give 66.66, which becomes 66. When both
            // are 0 the double division yields NaN, and the int cast turns that into 0.
            int progress = (int) ((((double)bp.home/(bp.home+bp.away))) * 100);
            pbAttack.startView(progress);
        }
        
        MatchStatisticsResponse.Statistics dangerous_attack = getStatisticBean(24, statistics);
        if (dangerous_attack != null) {
            MatchStatisticsResponse.Statistics da= dangerous_attack;
            tvHomeDangerous.setText("" + da.home);
            tvAwayDangerous.setText("" + da.away);
            int progress = (int) ((((double)da.home/(da.home+da.away))) * 100);
            pbDangerous.startView(progress);
        }
        
        MatchStatisticsResponse.Statistics shotsOnTarget = getStatisticBean(21, statistics);
        if (shotsOnTarget != null) {
            MatchStatisticsResponse.Statistics shot= shotsOnTarget;
            tvHomeShotsOnTarget.setText("" + shot.home);
            tvAwayShotsOnTarget.setText("" + shot.away);
            int progress = (int) ((((double)shot.home/(shot.home+shot.away))) * 100);
            // Shots on and off target use the same truncated home-share formula but feed a
            // standard ProgressBar, which clamps to its own max.
            pbShotsOnTarget.setProgress(progress);
        }
        
        MatchStatisticsResponse.Statistics shotsOffTarget = getStatisticBean(22, statistics);
        if (shotsOffTarget != null) {
            MatchStatisticsResponse.Statistics shot= shotsOffTarget;
            tvHomeShotsOffTarget.setText("" + shot.home);
            tvAwayShotsOffTarget.setText("" + shot.away);
            int progress = (int) ((((double)shot.home/(shot.home+shot.away))) * 100);
            pbShotsOffTarget.setProgress(progress);
        }
        
        // Corners and cards only update text; they have no bar.
        MatchStatisticsResponse.Statistics corner = getStatisticBean(2, statistics);
        if (corner != null) {
            MatchStatisticsResponse.Statistics bp= corner;
            tvHomeCorner.setText("" + bp.home);
            tvAwayCorner.setText("" + bp.away);
        }
        
        MatchStatisticsResponse.Statistics redCard = getStatisticBean(4, statistics);
        if (redCard != null) {
            MatchStatisticsResponse.Statistics bp= redCard;
            tvHomeRedPai.setText("" + bp.home);
            tvAwayRedPai.setText("" + bp.away);
        }
        
        MatchStatisticsResponse.Statistics yellowCard = getStatisticBean(3, statistics);
        if (yellowCard != null) {
            MatchStatisticsResponse.Statistics bp= yellowCard;
            tvHomeYellowPai.setText("" + bp.home);
            tvAwayYellowPai.setText("" + bp.away);
        }
        
    }
    
    /**
     * Linear search that returns the first entry whose type equals the given code, or null when
     * none does. With duplicate codes, later entries are ignored. The list must not be null.
     */
    private MatchStatisticsResponse.Statistics getStatisticBean(int type, List<MatchStatisticsResponse.Statistics> data) {
        for (MatchStatisticsResponse.Statistics shotsStatistics : data) {
            if (type == shotsStatistics.type) {
                return shotsStatistics;
            }
        }
        return null;
    }
    
    /**
     * Created when the fragment is constructed, so the instance registered in onLoadData and
     * unregistered in onDestroy is the same object.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            
            String action = intent.getAction();
            
            if (TextUtils.equals(action, "action_mqtt_football_match_msg")) {
                // The message arrives as a Serializable extra under the key msgContent; a missing
                // extra gives null and the message is dropped.
                FootballMatchMsg msg = (FootballMatchMsg) intent.getSerializableExtra("msgContent");
                if (msg == null) {
                    return;
                }
                // Drops messages for other matches; TextUtils.equals also treats two null ids as
                // equal. msg.data is dereferenced without a null check, so it must be present.
                if (!TextUtils.equals(msg.data.id, matchViewModel.matchId)) {
                    return;
                }
                // Any non-null incident list, even an empty one, triggers a full timeline
                // re-request rather than applying these incidents directly.
                if (msg.data.incidents != null) {
                    getMatchTimeLine();
                }
                // Statistics, by contrast, are applied straight from the message through the same
                // updateStatistic used for the request, so only the types present in the message
                // change.
                List<MatchStatisticsResponse.Statistics> statistics = msg.data.stats;
                if (statistics == null || statistics.isEmpty()) {
                    return;
                }
                updateStatistic(statistics);
            }
        }
    };
}
