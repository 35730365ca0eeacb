/*
 * Builds a match analysis screen with three sections: past meetings between the two teams, each
 * team's recent results, and each team's next matches. onLoadData takes the match header from a
 * view model scoped to the activity, binds the views and starts three requests under one progress
 * dialog. The recent and future requests run as a chain: the home team's success handler requests
 * the away team, and only the second response renders the section. Checkbox changes re-run the two
 * filters over lists already held in fields. Each filter rebuilds every wrapper's kept matches and
 * its win/draw/lose text, then sets a new adapter.
 */
package com.pelrorex.app.ui.match.other.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchAnalysisRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchH2HResponse;
import com.pelrorex.app.ui.match.other.adapter.OtherMatchH2HFutureMatchAdapter;
import com.pelrorex.app.ui.match.other.adapter.OtherMatchH2HLastMatchAdapter;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchFragment;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class OtherMatchH2HFragment extends BaseOtherMatchFragment implements CompoundButton.OnCheckedChangeListener {
    private LinearLayout llJiaofeng;
    private CheckBox cbJiaoFengHome;
    private CheckBox cbJiaoFengSaiShi;
    private RecyclerView rvJiaofengList;


    private LinearLayout llLastMatch;
    private CheckBox cbLastHome;
    private CheckBox cbLastSaiShi;
    private RecyclerView rvLastMatchList;


    private LinearLayout llNext3Match;
    private RecyclerView rvFutureMatchList;

    /**
     * Taken from the activity's ViewModelProvider, so headerResponse and ballType are whatever the
     * activity and its other fragments stored there.
     */
    OtherMatchViewModel matchViewModel;

    /**
     * Each successful meetings response appends one wrapper for the home team, and filterLastMatch
     * rewrites that wrapper's filterData and scoreDesc in place.
     */
    private List<OtherMatchH2HLastMatchAdapter.MatchWrap> totalLastMatchList = new ArrayList<>();
    /**
     * Filled by the two-step recent chain: it is cleared on the home response, then holds the home
     * wrapper followed by the away wrapper, and either is left out when its team returned no
     * matches.
     */
    List<OtherMatchH2HLastMatchAdapter.MatchWrap> recentMatchList = new ArrayList<>();

    /**
     * Built in the same home-then-away order as recentMatchList, but these wrappers get no teamId.
     */
    List<OtherMatchH2HLastMatchAdapter.MatchWrap> futureMatchList = new ArrayList<>();


    @Override
    protected void onLoadData() {
        // Must come first, because initData, the listeners and all three requests read
        // matchViewModel.headerResponse.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);

        initView(flContainer);
        initData();
        // Runs after initView because it attaches listeners to the checkboxes found there.
        setListener();

        // One dialog covers all three requests, and each success or failure path below calls
        // cancelProgressDialog.
        showProgressDialog();
        getMatchAnalysisLastMatch();
        getMatchAnalysisRecent(matchViewModel.headerResponse.homeTeam.id);
        getMatchAnalysisFutureMatch(matchViewModel.headerResponse.homeTeam.id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_analysis;
    }

    private void initView(View view) {
        llJiaofeng = view.findViewById(R.id.ll_jiaofeng);
        cbJiaoFengHome = view.findViewById(R.id.cb_jiaoFeng_home);
        cbJiaoFengSaiShi = view.findViewById(R.id.cb_jiaoFeng_saiShi);
        rvJiaofengList = view.findViewById(R.id.rv_jiaofeng_list);

        llLastMatch = view.findViewById(R.id.ll_last_match);
        cbLastHome = view.findViewById(R.id.cb_last_home);
        cbLastSaiShi = view.findViewById(R.id.cb_last_saiShi);
        rvLastMatchList = view.findViewById(R.id.rv_last_match_list);

        llNext3Match = view.findViewById(R.id.ll_next_3_match);
        rvFutureMatchList = view.findViewById(R.id.rv_future_match_list);
    }

    private void initData() {
        if (matchViewModel.headerResponse == null || matchViewModel.headerResponse.homeTeam == null) return;
        // Labels the home filter box as the home team name, " - ", and the localized home string.
        cbJiaoFengHome.setText(matchViewModel.headerResponse.homeTeam.name + " - " + StringLanguageUtil.getString(R.string.res_home));
    }


    @Override
    protected void setListener() {
        super.setListener();
        cbJiaoFengHome.setOnCheckedChangeListener(this);
        cbJiaoFengSaiShi.setOnCheckedChangeListener(this);

        cbLastHome.setOnCheckedChangeListener(this);
        cbLastSaiShi.setOnCheckedChangeListener(this);
    }

    @Override
    protected void mqttCallback(String content) {

    }

    /**
     * Either meetings checkbox refilters totalLastMatchList. Either recent checkbox refilters
     * recentMatchList. The future section has no filter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cbJiaoFengHome || buttonView == cbJiaoFengSaiShi) {
            filterLastMatch();
        } else if (buttonView == cbLastHome || buttonView == cbLastSaiShi) {
            filterRecentMatch();
        }
    }

    /**
     * 获取交锋数据
     */
    private void getMatchAnalysisLastMatch() {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.homeTeamId = matchViewModel.headerResponse.homeTeam.id;
        request.awayTeamId = matchViewModel.headerResponse.awayTeam.id;
        // Asks for up to 12 past meetings between the header's home and away teams.
        request.size = 12;
        matchViewModel.getMatchAnalysisLastMatch(getRxActivity(), request).subscribe(new CommonObserver<TennisMatchH2HResponse>() {
            @Override
            public void onSuccess(TennisMatchH2HResponse data) {
                if (data == null) return;
                if (data.matches == null || data.matches.isEmpty()) {
                    // With no meetings the whole meetings section is hidden and nothing is
                    // filtered.
                    llJiaofeng.setVisibility(View.GONE);
                    return;
                }

                // The wrapper is tied to the header's home team, so every meeting is scored from
                // the home team's side.
                OtherMatchH2HLastMatchAdapter.MatchWrap matchWrap = new OtherMatchH2HLastMatchAdapter.MatchWrap();
                matchWrap.data = data.matches;
                matchWrap.teamId = matchViewModel.headerResponse.homeTeam.id;
                matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;

                totalLastMatchList.addAll(Collections.singletonList(matchWrap));


                // Applies the checkboxes' current state at once, so a box ticked before the data
                // arrived still takes effect.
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
     * Rebuilds each wrapper's filterData from its full data list, so unticking a box brings back
     * matches an earlier pass removed.
     */
    private void filterLastMatch() {
        for (OtherMatchH2HLastMatchAdapter.MatchWrap datum : totalLastMatchList) {
            List<TennisMatchH2HResponse.MatchesBean> filterMatches = new ArrayList<>();
            //胜 平 负
            int win = 0, draw = 0, lose = 0;
            for (TennisMatchH2HResponse.MatchesBean datum1 : datum.data) {
                boolean boolSaiShi = false;
                boolean boolHome = false;

                // An unticked home box lets every meeting pass. A ticked one keeps only meetings
                // that the header's home team hosted.
                boolHome = cbJiaoFengHome.isChecked()
                        ? TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, datum1.homeTeam.id)
                        : true;

                // The tournament check runs only if the meeting passed the home check and the
                // tournament box is ticked. It compares uniqueTournament ids when the header has
                // one, otherwise tournament ids, and it keeps boolHome when the header has
                // neither. Example: with both boxes ticked and a header uniqueTournament id of
                // "7", a hosted meeting from tournament "9" is dropped.
                boolSaiShi = boolHome && cbJiaoFengSaiShi.isChecked()
                        ? matchViewModel.headerResponse.uniqueTournament != null
                        ? TextUtils.equals(matchViewModel.headerResponse.uniqueTournament.id, datum1.uniqueTournament.id)
                        : matchViewModel.headerResponse.tournament != null ?
                        TextUtils.equals(matchViewModel.headerResponse.tournament.id, datum1.tournament.id) : boolHome
                        : boolHome;

                if (boolSaiShi) {
                    filterMatches.add(datum1);

                    // True when the header's home team was the host of this meeting. That decides
                    // which side's score is read as "ours".
                    boolean isHome = TextUtils.equals(datum1.homeTeam.id, matchViewModel.headerResponse.homeTeam.id);
                    // Esports reads the plain homeScore and awayScore strings. Other ball types
                    // read the JSON in scores.
                    if (TextUtils.equals(matchViewModel.ballType, "esports")) {
                        String homeScore = isHome ? datum1.homeScore : datum1.awayScore;
                        String awayScore = isHome ? datum1.awayScore : datum1.homeScore;
                        int a = Integer.parseInt(homeScore);
                        int b = Integer.parseInt(awayScore);
                        if (a > b) {
                            win++;
                        } else if (a == b) {
                            draw++;
                        } else {
                            lose++;
                        }
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<LinkedHashMap<String, List<String>>>() {
                        }.getType();
                        // scores is parsed as a map from key to a list of strings, and the "ft"
                        // list holds the host's score first and the guest's second. Example:
                        // {"ft":["3","1"]} with the header home team as guest gives homeScore "1"
                        // and awayScore "3", so it counts as a loss.
                        LinkedHashMap<String, List<String>> map = gson.fromJson(datum1.scores, type);
                        List<String> homeStrList = map != null ? map.get("ft") : null;
                        if (homeStrList != null && !homeStrList.isEmpty()) {
                            //显示主队的比分
                            String homeScore = isHome ? homeStrList.get(0) : homeStrList.get(1);
                            String awayScore = isHome ? homeStrList.get(1) : homeStrList.get(0);
                            //根据主队id 返回算分
                            int a = Integer.parseInt(homeScore);
                            int b = Integer.parseInt(awayScore);
                            if (a > b) {
                                win++;
                            } else if (a == b) {
                                draw++;
                            } else {
                                lose++;
                            }
                        } else {
                            // A kept meeting with no "ft" scores is counted as a draw, so win +
                            // draw + lose always equals the kept count.
                            draw++;
                        }
                    }
                }
            }
            datum.filterData = filterMatches;
            // Example: five kept meetings with 3 wins, 1 draw and 1 loss give "Last 5, <home name>
            // Win 3, Draw 1, Lose 1".
            datum.scoreDesc = "Last " + datum.filterData.size() + ", " + matchViewModel.headerResponse.homeTeam.name + " Win " + win + ", Draw " + draw + ", Lose " + lose;
        }
        // Sets a new adapter over the same list object on every filter pass, so the list shows the
        // new filterData and scoreDesc.
        rvJiaofengList.setAdapter(new OtherMatchH2HLastMatchAdapter(totalLastMatchList, true, matchViewModel));
    }

    /**
     * 近期状态
     */
    private void getMatchAnalysisRecent(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        // Asks for up to 6 recent matches of the given team.
        request.size = 6;
        matchViewModel.getMatchAnalysisRecent(getRxActivity(), request).subscribe(new CommonObserver<TennisMatchH2HResponse>() {
            @Override
            public void onSuccess(TennisMatchH2HResponse data) {
                if (data == null) return;
                // Comparing the requested teamId with the home id tells whether this is the first
                // or the second step of the chain.
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    // Clearing here keeps a repeat load from stacking old wrappers in front of the
                    // new home and away ones.
                    recentMatchList.clear();
                    if (data.matches != null && !data.matches.isEmpty()) {
                        OtherMatchH2HLastMatchAdapter.MatchWrap matchWrap = new OtherMatchH2HLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        matchWrap.data = data.matches;
                        matchWrap.teamId = teamId;
                        recentMatchList.add(matchWrap);
                    }

                    // The away request starts only after the home response has been stored, which
                    // keeps the home wrapper first in the list.
                    getMatchAnalysisRecent(matchViewModel.headerResponse.awayTeam.id);
                } else {
                    if (data.matches != null && !data.matches.isEmpty()) {
                        OtherMatchH2HLastMatchAdapter.MatchWrap matchWrap = new OtherMatchH2HLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                        matchWrap.data = data.matches;
                        matchWrap.teamId = teamId;
                        recentMatchList.add(matchWrap);
                    }
                    // Filtering and rendering wait for the away response, so both teams appear
                    // together.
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
     * Works like filterLastMatch, but each wrapper is judged from its own team (datum.teamId), and
     * the summary names that team.
     */
    private void filterRecentMatch() {
        for (OtherMatchH2HLastMatchAdapter.MatchWrap datum : recentMatchList) {
            List<TennisMatchH2HResponse.MatchesBean> filterMatches = new ArrayList<>();
            //胜 平 负
            int win = 0, draw = 0, lose = 0;
            for (TennisMatchH2HResponse.MatchesBean datum1 : datum.data) {
                boolean boolSaiShi = false;
                boolean boolBuyTeam = true;
                // With the home box ticked, the home team's wrapper keeps only matches where that
                // team hosted, and the away team's wrapper keeps only matches where that team was
                // the guest.
                if (cbLastHome.isChecked()) {
                    if (TextUtils.equals(matchViewModel.headerResponse.homeTeam.id, datum.teamId)) {
                        //相同代表主队过滤
                        boolBuyTeam = TextUtils.equals(datum.teamId, datum1.homeTeam.id);
                    } else {
                        boolBuyTeam = TextUtils.equals(datum.teamId, datum1.awayTeam.id);
                    }
                }

                boolSaiShi = boolBuyTeam && cbLastSaiShi.isChecked() ?
                        matchViewModel.headerResponse.uniqueTournament != null
                                ? TextUtils.equals(matchViewModel.headerResponse.uniqueTournament.id, datum1.uniqueTournament.id)
                                : matchViewModel.headerResponse.tournament != null ?
                                TextUtils.equals(matchViewModel.headerResponse.tournament.id, datum1.tournament.id) : boolBuyTeam
                        : boolBuyTeam;

                if (boolSaiShi) {
                    filterMatches.add(datum1);

                    // Scores are oriented to the wrapper's team, so the away wrapper's wins are
                    // the away team's wins.
                    boolean isHome = TextUtils.equals(datum1.homeTeam.id, datum.teamId);
                    if (TextUtils.equals(matchViewModel.ballType, "esports")) {
                        String homeScore = isHome ? datum1.homeScore : datum1.awayScore;
                        String awayScore = isHome ? datum1.awayScore : datum1.homeScore;
                        int a = Integer.parseInt(homeScore);
                        int b = Integer.parseInt(awayScore);
                        if (a > b) {
                            win++;
                        } else if (a == b) {
                            draw++;
                        } else {
                            lose++;
                        }
                    } else {
                        Gson gson = new Gson();
                        Type type = new TypeToken<LinkedHashMap<String, List<String>>>() {
                        }.getType();
                        LinkedHashMap<String, List<String>> map = gson.fromJson(datum1.scores, type);
                        List<String> homeStrList = map != null ? map.get("ft") : null;
                        if (homeStrList != null && !homeStrList.isEmpty()) {
                            //显示主队的比分
                            String homeScore = isHome ? homeStrList.get(0) : homeStrList.get(1);
                            String awayScore = isHome ? homeStrList.get(1) : homeStrList.get(0);
                            //根据主队id 返回算分
                            int a = Integer.parseInt(homeScore);
                            int b = Integer.parseInt(awayScore);
                            if (a > b) {
                                win++;
                            } else if (a == b) {
                                draw++;
                            } else {
                                lose++;
                            }
                        } else {
                            draw++;
                        }
                    }
                }
            }
            datum.filterData = filterMatches;
            datum.scoreDesc = "Last " + datum.filterData.size() + ", " + datum.teamName + " Win " + win + ", Draw " + draw + ", Lose " + lose;
        }
        // The section is hidden only when neither team returned recent matches. Otherwise it is
        // made visible again and gets a fresh adapter.
        if (recentMatchList.isEmpty()) {
            //没有一条近期状态不显示
            llLastMatch.setVisibility(View.GONE);
            return;
        } else {
            llLastMatch.setVisibility(View.VISIBLE);
            rvLastMatchList.setAdapter(new OtherMatchH2HLastMatchAdapter(recentMatchList, false, matchViewModel));
        }


    }

    /**
     * 获取未来 3 场赛事
     */
    private void getMatchAnalysisFutureMatch(String teamId) {
        GetMatchAnalysisRequest request = new GetMatchAnalysisRequest();
        request.teamId = teamId;
        // Asks for up to 3 upcoming matches of the given team.
        request.size = 3;
        matchViewModel.getMatchAnalysisFutureMatch(getRxActivity(), request).subscribe(new CommonObserver<TennisMatchH2HResponse>() {
            @Override
            public void onSuccess(TennisMatchH2HResponse data) {
                // The dialog is cancelled on each response of the chain, including the home step,
                // before the null check.
                cancelProgressDialog();
                if (data == null) return;
                // The same home-then-away chaining as the recent section: the home step clears the
                // list and requests the away team.
                if (TextUtils.equals(teamId, matchViewModel.headerResponse.homeTeam.id)) {
                    futureMatchList.clear();
                    if (data.matches != null && !data.matches.isEmpty()) {
                        OtherMatchH2HLastMatchAdapter.MatchWrap matchWrap = new OtherMatchH2HLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.homeTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.homeTeam.name;
                        matchWrap.data = data.matches;
                        futureMatchList.add(matchWrap);
                    }
                    getMatchAnalysisFutureMatch(matchViewModel.headerResponse.awayTeam.id);
                } else {
                    if (data.matches != null && !data.matches.isEmpty()) {
                        OtherMatchH2HLastMatchAdapter.MatchWrap matchWrap = new OtherMatchH2HLastMatchAdapter.MatchWrap();
                        matchWrap.teamLogo = matchViewModel.headerResponse.awayTeam.logo;
                        matchWrap.teamName = matchViewModel.headerResponse.awayTeam.name;
                        matchWrap.data = data.matches;
                        futureMatchList.add(matchWrap);
                    }

                    // The section is hidden when neither team has upcoming matches, and otherwise
                    // shown with a new adapter.
                    if (futureMatchList.isEmpty()) {
                        //适配数据为空则不展示此栏目
                        llNext3Match.setVisibility(View.GONE);
                    } else {
                        llNext3Match.setVisibility(View.VISIBLE);
                        rvFutureMatchList.setAdapter(new OtherMatchH2HFutureMatchAdapter(futureMatchList, matchViewModel));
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
