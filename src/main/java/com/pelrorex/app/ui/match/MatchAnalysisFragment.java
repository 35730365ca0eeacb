/*
 * Shows a match's analysis in three sections: past meetings of the two teams, each team's recent
 * matches and each team's next matches. All team and competition ids come from the header data in
 * the shared match view model. onLoadData binds the views and listeners, shows one progress dialog
 * and starts the requests; the recent and future requests load the home team first and then chain
 * to the away team. Meeting and recent results are kept unfiltered in lists of wraps and filtered
 * on the client again whenever one of the four checkboxes changes, which also recounts wins, draws
 * and losses.
 */
package com.pelrorex.app.ui.match;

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
import com.pelrorex.app.ui.match.adapter.MatchAnalysisFutureMatchAdapter;
import com.pelrorex.app.ui.match.adapter.MatchAnalysisLastMatchAdapter;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchAnalysisFragment extends BaseMatchFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to this fragment rather than the activity, so each analysis page gets its own
     * instance.
     */
    MatchStatisticsViewModel statisticsViewModel;
    /**
     * Holds the unfiltered meeting data; filterLastMatch writes the filtered subset and the
     * summary into each wrap but never removes entries.
     */
    private List<MatchAnalysisLastMatchAdapter.MatchWrap> totalLastMatchList = new ArrayList<>();
    /**
     * Holds at most one wrap per team, home before away, and is cleared when the home team's
     * response arrives.
     */
    List<MatchAnalysisLastMatchAdapter.MatchWrap> recentMatchList = new ArrayList<>();
    /**
     * Same layout as recentMatchList, for upcoming matches; these wraps carry no teamId.
     */
    List<MatchAnalysisLastMatchAdapter.MatchWrap> futureMatchList = new ArrayList<>();
    private RecyclerView rvJiaofengList;
    private RecyclerView rvLastMatchList;
    private RecyclerView rvFutureMatchList;
    private CheckBox cbJiaoFengHome;
    private CheckBox cbJiaoFengSaiShi;
    private CheckBox cbLastHome;
    private CheckBox cbLastSaiShi;
    private LinearLayout llJiaofeng;
    private LinearLayout llLastMatch;
    private LinearLayout llNext3Match;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_analysis;
    }

    @Override
    protected void onLoadData() {
        // The ballType copy makes the statistics view model carry the same ballType as the shared
        // match view model.
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;
        // Views must be bound before initData and setListener, because both touch the checkboxes.
        initView(flContainer);
        initData();
        setListener();

        // One dialog covers every request, and whichever callback finishes the visible work
        // cancels it.
        showProgressDialog();
        getMatchAnalysisLastMatch();
        // Without header data there are no team ids, so only the meetings call runs, and it hides
        // its own section.
        if (matchViewModel.headerResponse == null) {
            return;
        }
        // Both chains start with the home team id; each callback tells the home step from the away
        // step by comparing its teamId with that id.
        getMatchAnalysisRecent(matchViewModel.headerResponse.homeTeam.id);
        getMatchAnalysisFutureMatch(matchViewModel.headerResponse.homeTeam.id);
    }

    /**
     * Left empty, so a refresh reloads nothing; the analysis is fetched only in onLoadData.
     */
    @Override
    protected void refresh() {

    }

    private void initView(View contentView) {
        rvJiaofengList = contentView.findViewById(R.id.rv_jiaofeng_list);
        rvLastMatchList = contentView.findViewById(R.id.rv_last_match_list);
        rvFutureMatchList = contentView.findViewById(R.id.rv_future_match_list);
        cbJiaoFengHome = contentView.findViewById(R.id.cb_jiaoFeng_home);
        cbJiaoFengSaiShi = contentView.findViewById(R.id.cb_jiaoFeng_saiShi);
        cbLastHome = contentView.findViewById(R.id.cb_last_home);
        cbLastSaiShi = contentView.findViewById(R.id.cb_last_saiShi);
        llJiaofeng = contentView.findViewById(R.id.ll_jiaofeng);
        llLastMatch = contentView.findViewById(R.id.ll_last_match);
        llNext3Match = contentView.findViewById(R.id.ll_next_3_match);
    }

    private void initData() {
        // With no home team known, the checkbox keeps its layout text.
        if (matchViewModel.headerResponse == null || matchViewModel.headerResponse.homeTeam == null) {
            return;
        }
        // Gives a label such as "Team A - " followed by the localized res_home string.
        cbJiaoFengHome.setText(matchViewModel.headerResponse.homeTeam.name + " - " + StringLanguageUtil.getString(R.string.res_home));
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The fragment handles all four checkboxes itself, and onCheckedChanged tells them apart
        // by identity.
        cbJiaoFengHome.setOnCheckedChangeListener(this);
        cbJiaoFengSaiShi.setOnCheckedChangeListener(this);
        cbLastHome.setOnCheckedChangeListener(this);
        cbLastSaiShi.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling only filters data already loaded and sends no request. Before any data arrives
        // the lists are empty, so the meetings list gets an empty adapter and the recent section
        // is hidden.
        if (buttonView == cbJiaoFengHome || buttonView == cbJiaoFengSaiShi) {
            filterLastMatch();
        } else if (buttonView == cbLastHome || buttonView == cbLastSaiShi) {
            filterRecentMatch();
        }
    }

    /**
     * 获取交锋赛事
     */
    private void getMatchAnalysisLastMatch() {
        // Hides the meetings section and closes the dialog here, because onLoadData stops before
        // the other requests in this case.
        if (matchViewModel == null || matchViewModel.headerResponse == null) {
            llJiaofeng.setVisibility(View.GONE);
            cancelProgressDialog();
            return;
        }
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        if (matchViewModel.headerResponse != null) {
            request.homeTeamId = matchViewModel.headerResponse.homeTeam.id;
            request.awayTeamId = matchViewModel.headerResponse.awayTeam.id;
        }
        // The filters can only narrow this set, so at most 12 meetings are ever shown.
        request.size = 12;//先取12条，然后前端过滤
        statisticsViewModel.getMatchAnalysisLastMatch(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                if (response == null) {
                    return;
                }
                if (response.matches == null || response.matches.isEmpty()) {//没有数据
                    llJiaofeng.setVisibility(View.GONE);
                } else {
                    // One wrap holds every meeting, seen from the home team's side; its id, name
                    // and logo are the home team's.
                    MatchAnalysisLastMatchAdapter.MatchWrap matchWrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                    matchWrap.data = response.matches;
                    if (matchViewModel.headerResponse != null) {
                        matchWrap.teamId = matchViewModel.headerResponse.homeTeam.id;
                        matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                    }
                    // The wrap is appended, not replaced; filterLastMatch then rebuilds filterData
                    // and scoreDesc from the stored data.
                    totalLastMatchList.addAll(Collections.singletonList(matchWrap));
                    filterLastMatch();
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
     * 过滤交锋赛事
     */
    private void filterLastMatch() {
        for (MatchAnalysisLastMatchAdapter.MatchWrap matchWrap : totalLastMatchList) {
            List<MatchAnalysisResponse.MatchBean> filterMatchList = new ArrayList<>();
            int winCount = 0, drawCount = 0, loseCount = 0;
            for (MatchAnalysisResponse.MatchBean matchBean : matchWrap.data) {
                boolean isAdd = true;
                // The home filter keeps only meetings where this match's home team was also the
                // home side; the competition filter keeps meetings in this match's competition.
                // With both checked, both must hold.
                if (cbJiaoFengHome.isChecked()) {
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, matchBean.homeTeam.id);
                }
                if (isAdd && cbJiaoFengSaiShi.isChecked()) {
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.competition.id, matchBean.competition.id);
                }

                if (isAdd) {
                    filterMatchList.add(matchBean);
                    //本队是否主场
                    boolean isHome = TextUtils.equals(matchBean.homeTeam.id, matchViewModel.headerResponse.homeTeam.id);
                    //本队进球数
                    int correntTeamScore = isHome ? matchBean.homeScores.get(0) : matchBean.awayScores.get(0);
                    int otherTeamScore = isHome ? matchBean.awayScores.get(0) : matchBean.homeScores.get(0);
                    // Element 0 of the score lists is compared first, and element 6 only when
                    // element 0 is level; only a tie in both counts as a draw. For example, 2-1 at
                    // element 0 is a win, 1-1 at element 0 with 3-2 at element 6 is a win, and 1-1
                    // with 0-0 is a draw. A tie at element 0 needs both lists to have at least
                    // seven elements.
                    if (correntTeamScore > otherTeamScore) {
                        winCount++;
                    } else if (correntTeamScore == otherTeamScore) {
                        correntTeamScore = isHome ? matchBean.homeScores.get(6) : matchBean.awayScores.get(6);
                        otherTeamScore = isHome ? matchBean.awayScores.get(6) : matchBean.homeScores.get(6);
                        if (correntTeamScore > otherTeamScore) {
                            winCount++;
                        } else if (correntTeamScore == otherTeamScore) {
                            drawCount++;
                        } else {
                            loseCount++;
                        }
                    } else {
                        loseCount++;
                    }
                }
            }
            matchWrap.filterData = filterMatchList;
            // For example, 5 kept meetings with 3 wins, 1 draw and 1 loss give "Last 5, <home team
            // name> Win 3, Draw 1, Lose 1"; the counts cover only the kept matches.
            matchWrap.scoreDesc = "Last " + matchWrap.filterData.size() + ", " + matchViewModel.headerResponse.homeTeam.name + " Win " + winCount + ", Draw " + drawCount + ", Lose " + loseCount;
        }

        // A new adapter is set on each pass so the list redraws from the new filterData; the
        // meetings list is passed true here and the recent list false.
        rvJiaofengList.setAdapter(new MatchAnalysisLastMatchAdapter(totalLastMatchList, true, matchViewModel));
    }

    /**
     * 获取近期赛事
     * <p>
     * 先获取主队赛事，再获取客队赛事
     */
    private void getMatchAnalysisRecent(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        // The limit applies per team, so up to 6 matches for each of the two teams are fetched
        // before filtering.
        request.size = 6;//先取6条，然后前端过滤
        statisticsViewModel.getMatchAnalysisRecent(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                if (response == null) {
                    return;
                }
                //统计主队
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    // The home step clears the old wraps, adds its own and then requests the away
                    // team, returning without drawing; the dialog stays open until the away step
                    // finishes.
                    recentMatchList.clear();
                    if (response.matches != null && !response.matches.isEmpty()) {//有数据
                        MatchAnalysisLastMatchAdapter.MatchWrap matchWrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        matchWrap.data = response.matches;
                        matchWrap.teamId = teamId;
                        recentMatchList.add(matchWrap);
                    }
                    getMatchAnalysisRecent(matchViewModel.headerResponse.awayTeam.id);
                    return;
                }
                //统计客队
                if (response.matches != null && !response.matches.isEmpty()) {//有数据
                    // The away step appends after the home wrap, keeping home first. Only this
                    // step filters, draws and closes the dialog, so both teams appear together.
                    MatchAnalysisLastMatchAdapter.MatchWrap matchWrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                    matchWrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                    matchWrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                    matchWrap.data = response.matches;
                    matchWrap.teamId = teamId;
                    recentMatchList.add(matchWrap);
                }
                //显示列表
                filterRecentMatch();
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
     * 过滤近期赛事
     */
    private void filterRecentMatch() {
        for (MatchAnalysisLastMatchAdapter.MatchWrap matchWrap : recentMatchList) {
            List<MatchAnalysisResponse.MatchBean> filterMatchList = new ArrayList<>();
            int winCount = 0, drawCount = 0, loseCount = 0;
            for (MatchAnalysisResponse.MatchBean matchBean : matchWrap.data) {
                boolean isAdd = true;
                if (cbLastHome.isChecked()) {
                    // The home filter depends on the wrap's team. The home team's wrap keeps the
                    // matches it hosted, and the away team's wrap keeps the matches it played
                    // away, so each team keeps the same role it has in this match.
                    if (TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, matchWrap.teamId)) {//主队
                        isAdd = TextUtils.equals(matchWrap.teamId, matchBean.homeTeam.id);
                    } else {//客队
                        isAdd = TextUtils.equals(matchWrap.teamId, matchBean.awayTeam.id);
                    }
                }
                if (isAdd && cbLastSaiShi.isChecked()) {
                    isAdd = TextUtils.equals(matchViewModel.headerResponse.competition.id, matchBean.competition.id);
                }
                if (isAdd) {
                    filterMatchList.add(matchBean);
                    //本队是否主场
                    boolean isHome = TextUtils.equals(matchBean.homeTeam.id, matchWrap.teamId);
                    //本队进球数
                    int correntTeamScore = isHome ? matchBean.homeScores.get(0) : matchBean.awayScores.get(0);
                    int otherTeamScore = isHome ? matchBean.awayScores.get(0) : matchBean.homeScores.get(0);
                    // Scored as in filterLastMatch, but from the wrap's own team's side, so each
                    // team's summary counts its own results.
                    if (correntTeamScore > otherTeamScore) {
                        winCount++;
                    } else if (correntTeamScore == otherTeamScore) {
                        correntTeamScore = isHome ? matchBean.homeScores.get(6) : matchBean.awayScores.get(6);
                        otherTeamScore = isHome ? matchBean.awayScores.get(6) : matchBean.homeScores.get(6);
                        if (correntTeamScore > otherTeamScore) {
                            winCount++;
                        } else if (correntTeamScore == otherTeamScore) {
                            drawCount++;
                        } else {
                            loseCount++;
                        }
                    } else {
                        loseCount++;
                    }
                }
            }
            matchWrap.filterData = filterMatchList;
            // Uses the wrap's own team name, for example "Last 4, <away team name> Win 1, Draw 2,
            // Lose 1".
            matchWrap.scoreDesc = "Last " + matchWrap.filterData.size() + ", " + matchWrap.teamName + " Win " + winCount + ", Draw " + drawCount + ", Lose " + loseCount;
        }
        //显示列表
        if (recentMatchList.isEmpty()) {
            // The section is hidden only when neither team returned matches; a wrap whose filters
            // exclude everything still shows, with "Last 0".
            llLastMatch.setVisibility(View.GONE);
        } else {
            llLastMatch.setVisibility(View.VISIBLE);
            rvLastMatchList.setAdapter(new MatchAnalysisLastMatchAdapter(recentMatchList, false, matchViewModel));
        }
    }

    /**
     * 未来三场赛事
     * <p>
     * 先获取主队赛事，再获取客队赛事
     */
    private void getMatchAnalysisFutureMatch(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        // Three matches per team are requested and shown as received, with no client-side
        // filtering.
        request.size = 3;//前端需要取3条
        statisticsViewModel.getMatchAnalysisFutureMatch(getRxActivity(), request).subscribe(new CommonObserver<MatchAnalysisResponse>() {
            @Override
            public void onSuccess(MatchAnalysisResponse response) {
                if (response == null) {
                    return;
                }
                //统计主队
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    // Same two-step chain as getMatchAnalysisRecent: the home step resets the list
                    // and then requests the away team.
                    futureMatchList.clear();
                    if (response.matches != null && !response.matches.isEmpty()) {//有数据
                        MatchAnalysisLastMatchAdapter.MatchWrap matchWrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        matchWrap.data = response.matches;
                        futureMatchList.add(matchWrap);
                    }
                    getMatchAnalysisFutureMatch(matchViewModel.headerResponse.awayTeam.id);
                    return;
                }
                //取完客队，显示列表
                if (response.matches != null && !response.matches.isEmpty()) {//有数据
                    MatchAnalysisLastMatchAdapter.MatchWrap matchWrap = new MatchAnalysisLastMatchAdapter.MatchWrap();
                    matchWrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                    matchWrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                    matchWrap.data = response.matches;
                    futureMatchList.add(matchWrap);
                }

                // The list is drawn only after the away step, so the section appears once with
                // both teams, or is hidden when both came back empty.
                if (futureMatchList.isEmpty()) {
                    llNext3Match.setVisibility(View.GONE);
                } else {
                    llNext3Match.setVisibility(View.VISIBLE);
                    rvFutureMatchList.setAdapter(new MatchAnalysisFutureMatchAdapter(futureMatchList, matchViewModel));
                }
                cancelProgressDialog();
            }

            @Override
            public void onFailed(HttpRespException e) {
                // Closes the dialog; the section keeps whatever visibility it already had.
                super.onFailed(e);
                cancelProgressDialog();
            }
        });
    }

}
