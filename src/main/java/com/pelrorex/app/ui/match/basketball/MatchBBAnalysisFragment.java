/*
 * Shows three basketball analysis sections for the current match, all built from
 * matchViewModel.headerResponse: games returned for the pair of team ids, each team's recent
 * games, and each team's upcoming games. onLoadData binds the views, and only when the header
 * exists does it wire the four checkboxes and start three independent requests through
 * MatchStatisticsViewModel. Results are wrapped per team in MatchWrap objects kept in three list
 * fields. The recent and future requests load the home team first and chain the away-team request
 * from the success callback. The two filter methods recompute each wrap's kept games and its
 * win/draw/lose summary from the current checkbox states and set a new adapter, so toggling a
 * checkbox reuses fetched data without a new request.
 */
package com.pelrorex.app.ui.match.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.match.GetMatchAnalysisRequest;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.ui.match.BaseMatchFragment;
import com.pelrorex.app.ui.match.adapter.MatchAnalysisFutureMatchAdapter;
import com.pelrorex.app.ui.match.adapter.MatchAnalysisLastMatchAdapter;
import com.pelrorex.app.ui.match.adapter.MatchBBAnalysisLastMatchAdapter;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchBBAnalysisFragment extends BaseMatchFragment implements CompoundButton.OnCheckedChangeListener {
    private RecyclerView rvJiaofengList;
    private RecyclerView rvLastMatchList;
    private RecyclerView rvFutureMatchList;
    private CheckBox cbJiaoFengHome, cbJiaoFengSaiShi;
    private CheckBox cbLastHome, cbLastSaiShi;
    private LinearLayout llJiaofeng;
    private LinearLayout llLastMatch;
    private LinearLayout llNext3Match;

    /**
     * Each successful getMatchAnalysisLastMatch response appends one home-team wrap here;
     * filterLastMatch rebuilds every wrap in it and hands the list to the adapter.
     */
    private List<MatchAnalysisLastMatchAdapter.MatchWrap> totalLastMatchList = new ArrayList<>();
    /**
     * Holds at most the home wrap followed by the away wrap, built by the chained
     * getMatchAnalysisRecent calls; it is cleared when the home response arrives.
     */
    List<MatchAnalysisLastMatchAdapter.MatchWrap> recentMatchList = new ArrayList<>();
    /**
     * Same home-then-away layout for upcoming games; these wraps get no teamId because nothing
     * filters them.
     */
    List<MatchAnalysisLastMatchAdapter.MatchWrap> futureMatchList = new ArrayList<>();
    MatchStatisticsViewModel statisticsViewModel;

    @Override
    protected void onLoadData() {
        // The view model must exist and carry ballType before any request method below uses it.
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;
        // Views are bound even without a header; in that case no listeners are set and no request
        // runs, so the sections keep their layout defaults.
        initView(flContainer);

        if (matchViewModel.headerResponse == null) {
            return;
        }

        initData();
        setListener();
        getMatchAnalysisLastMatch();
        // Recent and future loads both start from the home team id; their callbacks compare teamId
        // with that id to decide whether to chain the away request or to render.
        getMatchAnalysisRecent(matchViewModel.headerResponse.homeTeam.id);
        getMatchAnalysisFutureMatch(matchViewModel.headerResponse.homeTeam.id);
    }

    private void initView(View view) {
        rvJiaofengList = view.findViewById(R.id.rv_jiaofeng_list);
        rvLastMatchList = view.findViewById(R.id.rv_last_match_list);
        rvFutureMatchList = view.findViewById(R.id.rv_future_match_list);

        cbJiaoFengHome = view.findViewById(R.id.cb_jiaoFeng_home);
        cbJiaoFengSaiShi = view.findViewById(R.id.cb_jiaoFeng_saiShi);
        cbLastHome = view.findViewById(R.id.cb_last_home);
        cbLastSaiShi = view.findViewById(R.id.cb_last_saiShi);
        llJiaofeng = view.findViewById(R.id.ll_jiaofeng);
        llLastMatch = view.findViewById(R.id.ll_last_match);
        llNext3Match = view.findViewById(R.id.ll_next_3_match);
    }

    private void initData() {
        cbJiaoFengHome.setText(matchViewModel.headerResponse.homeTeam.name + " - " + StringLanguageUtil.getString(R.string.res_home));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // All four checkboxes share this fragment as listener, and onCheckedChanged routes by
        // object identity.
        cbJiaoFengHome.setOnCheckedChangeListener(this);
        cbJiaoFengSaiShi.setOnCheckedChangeListener(this);
        cbLastHome.setOnCheckedChangeListener(this);
        cbLastSaiShi.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_analysis;
    }

    @Override
    protected void refresh() {

    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the section that owns the toggled box is refiltered, using already stored wraps.
        if (compoundButton == cbJiaoFengHome || compoundButton == cbJiaoFengSaiShi) {
            filterLastMatch();
        } else if (compoundButton == cbLastHome || compoundButton == cbLastSaiShi) {
            filterRecentMatch();
        }
    }

    private void getMatchAnalysisLastMatch() {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.homeTeamId = matchViewModel.headerResponse.homeTeam.id;
        request.awayTeamId = matchViewModel.headerResponse.awayTeam.id;
        request.size = 6;
        statisticsViewModel.getMatchAnalysisLastMatch(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                // A null response leaves the section untouched.
                if (response == null) {
                    return;
                }

                // A missing or empty list hides the whole section and sets no adapter.
                if (response.matches == null || response.matches.isEmpty()) {
                    llJiaofeng.setVisibility(View.GONE);
                    return;
                }

                // The record is counted from the home team's side, so the wrap takes the home
                // team's id, name and logo.
                MatchAnalysisLastMatchAdapter.MatchWrap wrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                wrap.data = response.matches;
                wrap.teamId = matchViewModel.headerResponse.homeTeam.id;
                wrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                wrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;

                totalLastMatchList.addAll(Collections.singletonList(wrap));

                filterLastMatch();
                cancelProgressDialog();
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                cancelProgressDialog();
            }
        });

    }


    /**
     * For each wrap, keeps the games that pass the checked filters, tallies wins, draws and losses
     * for the match's home team, and stores the kept list and summary text in the wrap. An
     * unchecked box applies no restriction. A new adapter is set on every call so the list
     * reflects the latest checkbox state.
     */
    private void filterLastMatch() {
        for (MatchAnalysisLastMatchAdapter.MatchWrap wrap : totalLastMatchList) {
            List<MatchAnalysisResponse.MatchBean> list = new ArrayList<>();

            int win = 0;
            int draw = 0;
            int fail = 0;
            for (MatchAnalysisResponse.MatchBean bean : wrap.data) {
                boolean isAdd = true;
                if (cbJiaoFengHome.isChecked()) {
                    // Keeps a game only when the match's home team was also the home side in it;
                    // the cast requires bean.homeTeam to be a TeamEntity at runtime.
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, ((TeamEntity) bean.homeTeam).id);
                }
                // The competition check runs only for games that passed the home filter, keeping
                // the game only if it is in this match's competition.
                if (isAdd && cbJiaoFengSaiShi.isChecked()) {
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.competition.id, bean.competition.id);
                }
                if (isAdd) {
                    list.add(bean);

                    // A side's total is the sum of all entries in its score list, for example
                    // homeScores of 20, 25, 18 and 22 gives 85.
                    int homeScore = 0;
                    for (Integer item : bean.homeScores) {
                        homeScore += item;
                    }

                    int awayScore = 0;
                    for (Integer item : bean.awayScores) {
                        awayScore += item;
                    }

                    // Picks which total belongs to the match's home team: with home 85 and away 90
                    // while that team played away, myTeamScore is 90 and otherTeamScore is 85,
                    // counted as a win.
                    boolean homeIsMyTeam = TextUtils.equals(((TeamEntity) bean.homeTeam).id, matchViewModel.headerResponse.homeTeam.id);
                    int myTeamScore = homeIsMyTeam ? homeScore : awayScore;
                    int otherTeamScore = homeIsMyTeam ? awayScore : homeScore;


                    if (myTeamScore > otherTeamScore) {
                        win++;
                    } else if (myTeamScore == otherTeamScore) {
                        draw++;
                    } else {
                        fail++;
                    }
                }
            }

            wrap.filterData = list;
            // With 4 kept games of which 3 were won and 1 lost, this gives "Last 4, <home name>
            // Win 3, Draw 0, Lose 1"; the text is an English literal, not a resource string.
            wrap.scoreDesc = "Last " + wrap.filterData.size() + ", " + matchViewModel.headerResponse.homeTeam.name + " Win " + win + ", Draw " + draw + ", Lose " + fail;
        }

        rvJiaofengList.setAdapter(new MatchBBAnalysisLastMatchAdapter(totalLastMatchList, true, matchViewModel));

    }


    /**
     * Runs first with the home id, and its home branch calls it again with the away id, so the
     * away response is handled only after the home wrap is stored. A failure at either step stops
     * the chain and leaves the section as it was.
     */
    private void getMatchAnalysisRecent(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        request.size = 6;
        statisticsViewModel.getMatchAnalysisRecent(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                if (response == null) {
                    return;
                }
                // The home team is loaded first, then the away team request is chained
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    // Clearing at the home step makes a rerun replace earlier wraps instead of
                    // appending to them.
                    recentMatchList.clear();
                    if (response.matches != null && !response.matches.isEmpty()) {
                        MatchAnalysisLastMatchAdapter.MatchWrap wrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        wrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        wrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        wrap.data = response.matches;
                        wrap.teamId = teamId;
                        recentMatchList.add(wrap);
                    }
                    // Chained even when the home team returned no games, so away games can still
                    // be shown.
                    getMatchAnalysisRecent(matchViewModel.headerResponse.awayTeam.id);
                } else {
                    if (response.matches != null && !response.matches.isEmpty()) {
                        MatchAnalysisLastMatchAdapter.MatchWrap wrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        wrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                        wrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                        wrap.data = response.matches;
                        wrap.teamId = teamId;
                        recentMatchList.add(wrap);
                    }
                    // The section is filtered and shown only after the away response, so both
                    // wraps are rendered together.
                    filterRecentMatch();
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Works like filterLastMatch, but each wrap's own teamId is the team whose record is counted,
     * so the home and away wraps each get their own result. Hides the section when neither team
     * returned games.
     */
    private void filterRecentMatch() {
        for (MatchAnalysisLastMatchAdapter.MatchWrap wrap : recentMatchList) {
            List<MatchAnalysisResponse.MatchBean> list = new ArrayList<>();

            int win = 0;
            int draw = 0;
            int fail = 0;
            for (MatchAnalysisResponse.MatchBean bean : wrap.data) {
                boolean isAdd = true;
                if (cbLastHome.isChecked()) {
                    // The venue filter depends on the wrap's team: the home team's wrap keeps
                    // games it played as home side, and the away team's wrap keeps games it played
                    // as away side, matching each team's side in this match.
                    if (TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, wrap.teamId)) {
                        isAdd = TextUtils.equals(wrap.teamId, ((TeamEntity) bean.homeTeam).id);
                    } else {
                        isAdd = TextUtils.equals(wrap.teamId, ((TeamEntity) bean.awayTeam).id);
                    }
                }
                if (isAdd && cbLastSaiShi.isChecked()) {
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.competition.id, bean.competition.id);
                }
                if (isAdd) {
                    list.add(bean);

                    int homeScore = 0;
                    for (Integer item : bean.homeScores) {
                        homeScore += item;
                    }

                    int awayScore = 0;
                    for (Integer item : bean.awayScores) {
                        awayScore += item;
                    }

                    // The perspective is the wrap's own team, not the match's home team.
                    boolean homeIsMyTeam = TextUtils.equals(((TeamEntity) bean.homeTeam).id, wrap.teamId);
                    int myTeamScore = homeIsMyTeam ? homeScore : awayScore;
                    int otherTeamScore = homeIsMyTeam ? awayScore : homeScore;


                    if (myTeamScore > otherTeamScore) {
                        win++;
                    } else if (myTeamScore == otherTeamScore) {
                        draw++;
                    } else {
                        fail++;
                    }
                }
            }

            wrap.filterData = list;
            wrap.scoreDesc = "Last " + wrap.filterData.size() + ", " + wrap.teamName + " Win " + win + ", Draw " + draw + ", Lose " + fail;
        }

        if (recentMatchList.isEmpty()) {
            llLastMatch.setVisibility(View.GONE);
        } else {
            llLastMatch.setVisibility(View.VISIBLE);
            rvLastMatchList.setAdapter(new MatchBBAnalysisLastMatchAdapter(recentMatchList, false, matchViewModel));
        }
    }

    /**
     * Uses the same home-then-away chain as getMatchAnalysisRecent with size 3, but applies no
     * filter and sets MatchAnalysisFutureMatchAdapter directly after the away response.
     */
    private void getMatchAnalysisFutureMatch(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        request.size = 3;
        statisticsViewModel.getMatchAnalysisFutureMatch(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                if (response == null) {
                    return;
                }
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    futureMatchList.clear();
                    if (response.matches != null && !response.matches.isEmpty()) {
                        MatchAnalysisLastMatchAdapter.MatchWrap wrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        wrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        wrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        wrap.data = response.matches;
                        futureMatchList.add(wrap);
                    }
                    getMatchAnalysisFutureMatch(matchViewModel.headerResponse.awayTeam.id);
                } else {
                    if (response.matches != null && !response.matches.isEmpty()) {
                        MatchAnalysisLastMatchAdapter.MatchWrap wrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        wrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                        wrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                        wrap.data = response.matches;
                        futureMatchList.add(wrap);
                    }
                    // Visibility is decided only once both responses are in, hiding the section
                    // when neither team returned upcoming games.
                    if (futureMatchList.isEmpty()) {
                        llNext3Match.setVisibility(View.GONE);
                    } else {
                        llNext3Match.setVisibility(View.VISIBLE);
                        rvFutureMatchList.setAdapter(new MatchAnalysisFutureMatchAdapter(futureMatchList, matchViewModel));
                    }
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                cancelProgressDialog();
            }
        });
    }

}
