/*
 * Fetches the next match of the current competition season and fills a featured-match card with
 * its time, team logos and names, plus either a day count or a live countdown. onLoadData takes
 * the activity-scoped LeagueViewModel, copies its ballType into two page-scoped view models, binds
 * the views, then calls getNextMatch. On success, handleCountDown works out the remaining seconds
 * from network time. When the match is less than a day away, startTimer runs a Timer whose task
 * lowers mRemainSeconds each second and posts message 0 to a main-looper Handler, which redraws
 * the text through showCountDownTime. onDestroyView cancels the timer.
 */
package com.pelrorex.app.ui.league.basketball;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionNextMatchResponse;
import com.pelrorex.app.ui.league.vm.LeagueSurveyViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.ui.league.vm.LeagueWinnerViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;
import com.pelrorex.app.util.TimeHelper;

import java.util.Timer;
import java.util.TimerTask;

// 篮球 - 概况
public class LeagueBasketballOverviewFragment extends BaseSurveyFragment {

    /**
     * These views are bound in initView, so they stay null until onLoadData has run.
     */
    private TextView tvSeasonLeft, tvSeasonRight;
    private ProgressBar pbSeasonProgress;
    private LinearLayout llFeaturedMatch;
    private TextView tvMatchTime;
    private TextView tvInDay;
    private ImageView ivHomeTeamFlag;
    private TextView tvHomeTeamName;
    private ImageView ivAwayTeamFlag;
    private TextView tvAwayTeamName;

    /**
     * Activity-scoped, so this is the same instance the host and the other league pages read; the
     * competition id, current season and ball type all come from it.
     */
    LeagueViewModel teamViewModel;
    LeagueSurveyViewModel surveyViewModel;
    LeagueWinnerViewModel winnerViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_gai_kuang_basketball;
    }

    @Override
    protected void onLoadData() {
        // This must come before the two ballType copies below, which read from it.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        surveyViewModel = new ViewModelProvider(this).get(LeagueSurveyViewModel.class);
        winnerViewModel = new ViewModelProvider(this).get(LeagueWinnerViewModel.class);

        surveyViewModel.ballType = teamViewModel.ballType;
        winnerViewModel.ballType = teamViewModel.ballType;
        // Views are bound before the request is sent, because its callbacks write into them.
        initView(flContainer);
        initData();

        getNextMatch();
    }

    private void initView(View rootView) {
        tvSeasonLeft = rootView.findViewById(R.id.tv_season_left);
        tvSeasonRight = rootView.findViewById(R.id.tv_season_right);
        pbSeasonProgress = rootView.findViewById(R.id.pb_season_progress);
        llFeaturedMatch = rootView.findViewById(R.id.ll_featured_match);
        tvMatchTime = rootView.findViewById(R.id.tv_match_time);
        tvInDay = rootView.findViewById(R.id.tv_in_day);
        ivHomeTeamFlag = rootView.findViewById(R.id.iv_home_team_flag);
        tvHomeTeamName = rootView.findViewById(R.id.tv_home_team_name);
        ivAwayTeamFlag = rootView.findViewById(R.id.iv_away_team_flag);
        tvAwayTeamName = rootView.findViewById(R.id.tv_away_team_name);
    }


    private void getNextMatch() {
        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = teamViewModel.id;
        // The request reads currSeasonEntity.id, so a season must be selected before this page
        // loads.
        request.seasonId = teamViewModel.currSeasonEntity.id;
        surveyViewModel.getCompetitionNextMatch(getRxActivity(), request).subscribe(new CommonObserver<GetCompetitionNextMatchResponse>() {
            @Override
            public void onSuccess(GetCompetitionNextMatchResponse response) {
                // A reply that comes after the pager dropped the page starts no countdown.
                if (getView() == null) {
                    return;
                }
                // With no next match, the whole card is hidden.
                if (response.getNextMatch() == null) {
                    llFeaturedMatch.setVisibility(View.GONE);
                } else {
                    llFeaturedMatch.setVisibility(View.VISIBLE);
                    // matchTime is in seconds; the long 1000L multiplier gives milliseconds
                    // without int overflow, since a value like 1,700,000,000 times 1000 does not
                    // fit in an int.
                    tvMatchTime.setText(DateTimeHelper.getMDY_HM(response.getNextMatch().matchTime * 1000L));
                    handleCountDown(response.getNextMatch().matchTime);
                    CommonImageLoader.loadCircle(response.getNextMatch().homeTeam.logo, ivHomeTeamFlag);
                    tvHomeTeamName.setText(response.getNextMatch().homeTeam.name);
                    CommonImageLoader.loadCircle(response.getNextMatch().awayTeam.logo, ivAwayTeamFlag);
                    tvAwayTeamName.setText(response.getNextMatch().awayTeam.name);
                    llFeaturedMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The match id is read from the response captured when the listener
                            // was created.
                            JumpHelper.jump2MatchDetail(getActivity(), teamViewModel.ballType, response.getNextMatch().id);
                        }
                    });
                }
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                // A failed request hides the card, the same as a reply with no next match.
                llFeaturedMatch.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This timer state is shared by handleCountDown, the timer task and showCountDownTime;
     * mRemainSeconds is lowered on the timer's thread and read on the main thread.
     */
    TimerTask timeTask;
    Timer timer;
    int mRemainSeconds, mMatchTime;

    void handleCountDown(int matchTime) {
        mMatchTime = matchTime;
        int nowTime = TimeHelper.getNetTime();
        // A positive diffDay shows an "in N days" text with diffDay + 1, so a diffDay of 2 shows
        // 3; only a diffDay of 0 or less gets the ticking countdown.
        int diffDay = TimeHelper.getDiffDay(nowTime, matchTime);
        // One second is taken off, so a match 10 s away first shows 9 s. A match already begun
        // shows 00:00.
        mRemainSeconds = Math.max(matchTime - nowTime - 1, 0);
        if (diffDay > 0) {
            tvInDay.setText(StringLanguageUtil.getString(R.string.in_num_days, diffDay + 1));
        } else {
            // The first value is drawn at once, because the timer's first tick comes a second
            // later.
            showCountDownTime();
            // With nothing left, no timer is started and the text stays at 00:00.
            if (mRemainSeconds > 0) {
                startTimer();
            }
        }
    }

    public void startTimer() {
        // A new Timer is made on each call; its task starts after 1000 ms and then repeats every
        // 1000 ms.
        timer = new Timer();
        timeTask = new TimerTask() {
            @Override
            public void run() {
                mRemainSeconds--;
                // The task runs on the Timer's own thread, so the view is updated by posting to
                // the handler rather than directly.
                handler.sendEmptyMessage(0);
                // The countdown stops at zero.
                if (mRemainSeconds <= 0) {
                    timer.cancel();
                }
            }
        };

        timer.schedule(timeTask, 1000, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view's load starts the countdown again.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
     * message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showCountDownTime();
            }
        }
    };


    void showCountDownTime() {
        StringBuilder builder = new StringBuilder();
        // With hour and minute constants of 3600 and 60, 3725 s gives hour 1, minute 125 / 60 = 2,
        // second 5.
        int hour = mRemainSeconds / TimeHelper.ONE_HOUR_SECONDS;
        int minute = mRemainSeconds % TimeHelper.ONE_HOUR_SECONDS / TimeHelper.ONE_MINUTES_SECONDS;
        int second = mRemainSeconds % TimeHelper.ONE_MINUTES_SECONDS;

        // The hour part is left out when it is zero, so anything under an hour shows only minutes
        // and seconds.
        if (hour != 0) {
            builder.append(NumberUtil.get2Int(hour)).append(":");
        }

        builder.append(NumberUtil.get2Int(minute)).append(":");
        builder.append(NumberUtil.get2Int(second));
        tvInDay.setText(builder.toString());
    }

    private void initData() {
    }

}
