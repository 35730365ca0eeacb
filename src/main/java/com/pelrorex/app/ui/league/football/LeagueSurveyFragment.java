/*
 * Fills a league summary page, first from data already held by the activity-scoped LeagueViewModel
 * and then from two network requests. initData draws the season dates and progress bar, the
 * title-holder and most-titles rows, the lower-division and newcomer lists and the base-info rows.
 * getNextMatch fills the featured-match block and starts a countdown, and getWinner hides the
 * winner block if its request fails. The countdown runs on a java.util.Timer that lowers
 * mRemainSeconds once a second and posts message 0 to a main-thread Handler, which redraws the
 * text. onDestroyView cancels that timer.
 */
package com.pelrorex.app.ui.league.football;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DateUtils;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionWinnerRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionNextMatchResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionWinnerResponse;
import com.pelrorex.app.ui.league.vm.LeagueSurveyViewModel;
import com.pelrorex.app.ui.league.vm.LeagueViewModel;
import com.pelrorex.app.ui.league.vm.LeagueWinnerViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;
import com.pelrorex.app.util.TimeHelper;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 联赛统计界面
 * 概括
 */
public class LeagueSurveyFragment extends BaseSurveyFragment {

    /**
     * Scoped to the activity, so it holds ballType, id, currSeasonEntity and the header response
     * shared with the other league pages; this page only reads it.
     */
    LeagueViewModel teamViewModel;
    /**
     * Scoped to this fragment, unlike teamViewModel, so it is recreated with the fragment.
     */
    LeagueSurveyViewModel surveyViewModel;

    private TextView tvSeasonLeft;
    private TextView tvSeasonRight;
    private ProgressBar pbSeasonProgress;
    private LinearLayout llFeaturedMatch;
    private TextView tvMatchTime;
    private TextView tvInDay;
    private ImageView ivHomeTeamFlag;
    private TextView tvHomeTeamName;
    private ImageView ivAwayTeamFlag;
    private TextView tvAwayTeamName;

    private LinearLayout llWinner;
    private LinearLayout llChampionsTeam1;
    private ImageView ivChampionsTeamFlag1;
    private TextView ivChampionsTeamName1;
    private TextView ivChampionsTeamDesc1;
    private LinearLayout llChampionsTeam2;
    private ImageView ivChampionsTeamFlag2;
    private TextView ivChampionsTeamName2;
    private TextView ivChampionsTeamDesc2;
    private LinearLayout llLowerDivision;
    private LinearLayout llLowerDivisionList;
    private LinearLayout llFromLowerDivision;
    private LinearLayout llFromLowerDivisionList;
    private LinearLayout llBaseInfoList;

    /**
     * Countdown state: mMatchTime keeps the match start in seconds and mRemainSeconds is the
     * seconds left; the timer thread lowers mRemainSeconds and the main thread reads it to draw.
     */
    Timer timer;
    TimerTask timeTask;
    int mMatchTime;
    int mRemainSeconds;

    LeagueWinnerViewModel winnerViewModel;


    @Override
    protected void onLoadData() {
        // Created here rather than in a constructor because the activity and the fragment scope
        // are only available once the page loads.
        teamViewModel = new ViewModelProvider(getActivity()).get(LeagueViewModel.class);
        surveyViewModel = new ViewModelProvider(this).get(LeagueSurveyViewModel.class);
        winnerViewModel = new ViewModelProvider(this).get(LeagueWinnerViewModel.class);

        // ballType is copied before any request is built so both child view models send the same
        // sport as the league screen.
        surveyViewModel.ballType = teamViewModel.ballType;
        winnerViewModel.ballType = teamViewModel.ballType;

        // Views must be bound first, because initData and the request callbacks write to the
        // fields that initView sets.
        initView(flContainer);
        initData();
        getNextMatch();
        getWinner();
    }

    /**
     * Binds every view field from the inflated container; each id must exist in
     * fragment_league_gai_kuang or the later setText and setVisibility calls fail.
     */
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


        llWinner = rootView.findViewById(R.id.ll_winner);
        llChampionsTeam1 = rootView.findViewById(R.id.ll_champions_team_1);
        ivChampionsTeamFlag1 = rootView.findViewById(R.id.iv_champions_team_flag_1);
        ivChampionsTeamName1 = rootView.findViewById(R.id.iv_champions_team_name_1);
        ivChampionsTeamDesc1 = rootView.findViewById(R.id.iv_champions_team_desc_1);
        llChampionsTeam2 = rootView.findViewById(R.id.ll_champions_team_2);
        ivChampionsTeamFlag2 = rootView.findViewById(R.id.iv_champions_team_flag_2);
        ivChampionsTeamName2 = rootView.findViewById(R.id.iv_champions_team_name_2);
        ivChampionsTeamDesc2 = rootView.findViewById(R.id.iv_champions_team_desc_2);
        llLowerDivision = rootView.findViewById(R.id.ll_lower_division);
        llLowerDivisionList = rootView.findViewById(R.id.ll_lower_division_list);
        llFromLowerDivision = rootView.findViewById(R.id.ll_from_lower_division);
        llFromLowerDivisionList = rootView.findViewById(R.id.ll_from_lower_division_list);
        llBaseInfoList = rootView.findViewById(R.id.ll_base_info_list);
    }


    /**
     * Reads teamViewModel.response and its competition with no null check, so the header data must
     * already be loaded when this page loads; season times are in seconds and are multiplied by
     * 1000 for date formatting.
     */
    private void initData() {
        if (teamViewModel.currSeasonEntity != null) {
            tvSeasonLeft.setText(DateUtils.getFormatDate("yyyy-MM-dd", teamViewModel.currSeasonEntity.startTime * 1000L));
            tvSeasonRight.setText(DateUtils.getFormatDate("yyyy-MM-dd", teamViewModel.currSeasonEntity.endTime * 1000L));

            // 计算赛季进度
            long currTime = new Date().getTime() / 1000L;
            long startTime = teamViewModel.currSeasonEntity.startTime;
            // Seconds elapsed since the season started; this is negative if the season has not
            // begun yet.
            long currCompetitionTime = currTime - startTime;

            long total = teamViewModel.currSeasonEntity.endTime - teamViewModel.currSeasonEntity.startTime;
            // The cast to double avoids integer division: with start 1000, end 2000 and now 1500,
            // elapsed 500 over total 1000 gives 0.5, which becomes progress 50.
            pbSeasonProgress.setProgress((int) ((double) currCompetitionTime / total * 100.0));
        }



        GetCompetitionHeaderResponse response = teamViewModel.response;


        GetCompetitionHeaderResponse.CompetitionBean.TitleHolderTeamBean titleHolderTeam = response.competition.titleHolderTeam;
        List<GetCompetitionHeaderResponse.CompetitionBean.TitleHolderTeamBean> mostTitlesTeams = response.competition.mostTitlesTeams;
        // The winner block is hidden only when both sources are empty; if either one exists, the
        // block shows and each row decides on its own whether to hide.
        if (titleHolderTeam == null && (mostTitlesTeams == null || mostTitlesTeams.isEmpty())) {
            llWinner.setVisibility(View.GONE);
        } else {

            llWinner.setVisibility(View.VISIBLE);
            if (titleHolderTeam == null) {
                llChampionsTeam1.setVisibility(View.GONE);
            } else {
                llChampionsTeam1.setVisibility(View.VISIBLE);

                CommonImageLoader.load(titleHolderTeam.logo, ivChampionsTeamFlag1);
                CommonImageLoader.load(titleHolderTeam.logo, ivChampionsTeamFlag1);
                ivChampionsTeamName1.setText(titleHolderTeam.shortName);
                // The title_holder format string is filled with titleHolderChampions, the holder's
                // title count as it comes from the response.
                ivChampionsTeamDesc1.setText(String.format(StringLanguageUtil.getString(R.string.title_holder), response.competition.titleHolderChampions));

                llChampionsTeam1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // titleHolderTeam is an effectively final local, so the click opens the
                        // team that was drawn even if the view model later holds a newer response.
                        JumpHelper.jump2TeamDetail(currActivity, teamViewModel.ballType, titleHolderTeam.id);
                    }
                });
            }

            // The row shows the first most-titles team, so a null first entry hides it too.
            if (mostTitlesTeams == null || mostTitlesTeams.isEmpty() || mostTitlesTeams.get(0) == null) {
                llChampionsTeam2.setVisibility(View.GONE);
            } else {
                llChampionsTeam2.setVisibility(View.VISIBLE);
                CommonImageLoader.load(mostTitlesTeams.get(0).logo, ivChampionsTeamFlag2);
                ivChampionsTeamName2.setText(mostTitlesTeams.get(0).shortName);
                // The most_titles text uses competition.mostTitleChampions; the logo and name come
                // from only the first team in the list.
                ivChampionsTeamDesc2.setText(String.format(StringLanguageUtil.getString(R.string.most_titles), response.competition.mostTitleChampions));

                llChampionsTeam2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpHelper.jump2TeamDetail(currActivity, teamViewModel.ballType, mostTitlesTeams.get(0).id);
                    }
                });
            }

        }




        List<GetCompetitionHeaderResponse.CompetitionBean.LowerDivisionBean> lowerDivision = response.competition.lowerDivision;
        if (lowerDivision == null || lowerDivision.isEmpty()) {
            llLowerDivision.setVisibility(View.GONE);
        } else {
            llLowerDivision.setVisibility(View.VISIBLE);
            // Old rows are cleared first so that calling initData again rebuilds the list instead
            // of adding duplicate rows; null entries are skipped.
            llLowerDivisionList.removeAllViews();

            for (GetCompetitionHeaderResponse.CompetitionBean.LowerDivisionBean bean : lowerDivision) {
                if (bean == null) {
                    continue;
                }
                View itemView = createDivisionItem(bean.logo, bean.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Lower divisions are competitions, so they open LeagueDetailActivity,
                        // while the newcomer rows below are teams and open the team detail page.
                        LeagueDetailActivity.startActivity(currActivity, teamViewModel.ballType, bean.id);
                    }
                });
                llLowerDivisionList.addView(itemView);
            }

        }


        List<GetCompetitionHeaderResponse.CompetitionBean.TitleHolderTeamBean> newComersFromLowerDivision = response.competition.newComersFromLowerDivision;
        if (newComersFromLowerDivision == null || newComersFromLowerDivision.isEmpty()) {
            llFromLowerDivision.setVisibility(View.GONE);
        } else {
            llFromLowerDivision.setVisibility(View.VISIBLE);
            // Cleared before refilling for the same reason as the lower-division list.
            llFromLowerDivisionList.removeAllViews();

            for (GetCompetitionHeaderResponse.CompetitionBean.TitleHolderTeamBean bean : newComersFromLowerDivision) {
                if (bean == null) {
                    continue;
                }
                View itemView = createDivisionItem(bean.logo, bean.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpHelper.jump2TeamDetail(currActivity, teamViewModel.ballType, bean.id);
                    }
                });
                llFromLowerDivisionList.addView(itemView);
            }
        }


        // The base-info rows are rebuilt in a fixed order: host always comes first, then team
        // count and foreign players when the stats object exists, then the most valuable player.
        llBaseInfoList.removeAllViews();
        // competition.country is dereferenced directly, so the header response must carry a
        // country.
        llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.host), response.competition.country.name));

        if (response.competitionPlayerStatsDto != null) {
            llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.number_of_teams), response.competitionPlayerStatsDto.teamCount + ""));
        }

        if (response.competitionPlayerStatsDto != null) {
            llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.foreign_players), response.competitionPlayerStatsDto.foreignPlayers + ""));
        }

        if (response.mostMarketValuePlayer != null) {
            // The value joins the player name, a comma, the value formatted by
            // NumberUtil.getShowMarketValue and the currency, with no space before the currency.
            llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.most_valuable_player), response.mostMarketValuePlayer.name +
                    "," + NumberUtil.getShowMarketValue(response.mostMarketValuePlayer.marketValue) +
                    response.mostMarketValuePlayer.marketValueCurrency));
        }

    }

    /**
     * Inflates item_league_division with no parent, so the caller attaches the row and sets its
     * click action.
     */
    private View createDivisionItem(String image, String text) {

        View view = View.inflate(getContext(), R.layout.item_league_division, null);
        CommonImageLoader.load(image, (ImageView) view.findViewById(R.id.iv_logo));
        ((TextView) view.findViewById(R.id.tv_name)).setText(text);
        return view;
    }

    /**
     * With no current season there is no seasonId to send, so no request is made and the
     * featured-match block keeps its layout default.
     */
    private void getNextMatch() {

        if (teamViewModel.currSeasonEntity == null) {
            return;
        }

        GetCompetitionHeaderRequest request = new GetCompetitionHeaderRequest();
        request.competitionId = teamViewModel.id;
        request.seasonId = teamViewModel.currSeasonEntity.id;

        surveyViewModel
                .getCompetitionNextMatch(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionNextMatchResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionNextMatchResponse response) {

                        // A null response leaves the block exactly as it was, and so does a reply
                        // that comes after the pager dropped the page.
                        if (response == null || getView() == null) {
                            return;
                        }

                        // The match time is in seconds; it is multiplied by 1000 for the date text
                        // and passed unchanged to handleCountDown.
                        GetCompetitionNextMatchResponse.NextMatchBean nextMatch = response.getNextMatch();

                        if (nextMatch == null) {
                            llFeaturedMatch.setVisibility(View.GONE);
                        } else {

                            llFeaturedMatch.setVisibility(View.VISIBLE);
                            //  获取信息填充进去
                            tvMatchTime.setText(DateTimeHelper.getMDY_HM(nextMatch.getMatchTime() * 1000L));
                            handleCountDown(nextMatch.getMatchTime());
                            // getHomeTeam and getAwayTeam are used without null checks, so a next
                            // match in the reply must carry both teams.
                            CommonImageLoader.load(nextMatch.getHomeTeam().getLogo(), ivHomeTeamFlag);
                            tvHomeTeamName.setText(nextMatch.getHomeTeam().getShortName());
                            CommonImageLoader.load(nextMatch.getAwayTeam().getLogo(), ivAwayTeamFlag);
                            tvAwayTeamName.setText(nextMatch.getAwayTeam().getShortName());

                            llFeaturedMatch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // getActivity is read when the click happens, not when the
                                    // listener is created.
                                    JumpHelper.jump2MatchDetail(getActivity(), teamViewModel.ballType, nextMatch.getId());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);

                        // After the base class handles the error, the block is hidden so that no
                        // stale or empty match shows.
                        llFeaturedMatch.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends only the competition id; on failure the winner block that initData may have shown is
     * hidden.
     */
    private void getWinner() {
        GetCompetitionWinnerRequest request = new GetCompetitionWinnerRequest();
        request.competitionId = teamViewModel.id;

        winnerViewModel
                .getCompetitionBestLineup(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionWinnerResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionWinnerResponse response) {

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);

                        llWinner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Both matchTime and TimeHelper.getNetTime are in seconds. The day difference decides between
     * showing a day count and running a clock.
     */
    void handleCountDown(int matchTime) {
        mMatchTime = matchTime;

        // 当前网络时间
        int startTime = TimeHelper.getNetTime();

        // 相差天数
        int diffDay = TimeHelper.getDiffDay(startTime, matchTime);


        // One second is subtracted up front, e.g. match 10000 and now 6400 gives 3599, shown as
        // 59:59. The timer's first tick comes a second later. A match already begun shows 00:00.
        mRemainSeconds = Math.max(matchTime - startTime - 1, 0);
        // The label shows diffDay + 1, so a diffDay of 2 reads as in 3 days; a diffDay of 0 or
        // less falls through to the clock.
        if (diffDay > 0) {
            // 比赛距离开始时间长 显示 in num day
            tvInDay.setText(StringLanguageUtil.getString(R.string.in_num_days, diffDay + 1));
        } else {
            // 比赛距离开始时间短 开启倒计时 并设置时间
            showCountDownTime();

            // When no time is left, the single draw above shows 00:00 and no timer is created.
            if (mRemainSeconds > 0) {
                startTimer();
            }
        }
    }


    /**
     * Creates a new Timer whose first tick comes after 1000 ms and then repeats every 1000 ms; run
     * executes on the timer's own thread, not the main thread.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(timeTask = new TimerTask() {
            @Override
            public void run() {
                mRemainSeconds -= 1;
                // Views may only be changed on the main thread, so the tick posts message 0 to the
                // main-looper handler instead of drawing directly.
                handler.sendEmptyMessage(0);
                // The countdown stops at zero.
                if (mRemainSeconds <= 0) {
                    timer.cancel();
                }
            }
        }, 1000L, 1000L);
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks once the view is gone, so the handler does not keep writing to views of
        // a destroyed layout.
        super.onDestroyView();
        // The next view's load starts the countdown again.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread; message 0 is the only
     * message it acts on.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showCountDownTime();
                    break;
            }
        }
    };


    /**
     * The hours part is left out when it is zero. With constants of 3600 and 60, 3725 seconds
     * shows 01:02:05 and 125 seconds shows 02:05.
     */
    void showCountDownTime() {
        // Writes into tvInDay, the same view that handleCountDown uses for the day-count text, so
        // the clock replaces that label.
        StringBuilder sb = new StringBuilder();
        int hour = mRemainSeconds / TimeHelper.ONE_HOUR_SECONDS;
        int min = mRemainSeconds % TimeHelper.ONE_HOUR_SECONDS / TimeHelper.ONE_MINUTES_SECONDS;
        int sec = mRemainSeconds % TimeHelper.ONE_MINUTES_SECONDS;
        if (hour != 0) {
            sb.append(NumberUtil.get2Int(hour) + ":");
        }

        sb.append(NumberUtil.get2Int(min) + ":");
        sb.append(NumberUtil.get2Int(sec));

        tvInDay.setText(sb.toString());
    }


    @Override
    protected int getLayoutId() {
        // The layout must hold every id that initView looks up.
        return R.layout.fragment_league_gai_kuang;
    }

}
