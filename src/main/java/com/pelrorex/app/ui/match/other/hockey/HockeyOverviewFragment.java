/*
 * Draws a period-by-period hockey score table: one column each for periods 1 to 3, OT and SO
 * columns when those results exist, and a final total column. It shares the activity's
 * OtherMatchViewModel, reloads the header itself on first load and on MQTT messages for this
 * match, stores the result on the view model and rebuilds every column from it. The OT, SO and
 * total values come from the static helpers on HockeyMatchDetailActivity.
 */
package com.pelrorex.app.ui.match.other.hockey;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchOverviewFragment;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.OtherBallStatusHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class HockeyOverviewFragment extends BaseOtherMatchOverviewFragment {
    private LinearLayout llScores;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    private LinearLayout llScoreContainer;

    private OtherMatchViewModel matchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are bound before initData because the header callback writes to them.
        initView(flContainer);
        initData();
        showAd();
    }

    private void initView(View rootView) {
        llScores = rootView.findViewById(R.id.ll_scores);
        tvHomeTeamName = rootView.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = rootView.findViewById(R.id.tv_away_team_name);
        llScoreContainer = rootView.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // Scoped to the hosting activity, so matchId and ballType set there are read here and
        // headerResponse is shared with it.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean needDialog) {
        // Only matchId is set; needDialog is true on first load and false on MQTT refreshes.
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, needDialog)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        matchViewModel.headerResponse = response;
                        updateData();
                    }
                });
    }

    private void updateData() {
        TennisMatchResponse response = matchViewModel.headerResponse;
        tvHomeTeamName.setText(response.homeTeam.name);
        tvAwayTeamName.setText(response.awayTeam.name);
        // Cleared first so each refresh replaces the columns instead of appending to them.
        llScoreContainer.removeAllViews();

        int statusId = response.statusId;
        List<List<Integer>> matchStatusList = Arrays.asList(
                Arrays.asList(30, 331),
                Arrays.asList(31, 332),
                Arrays.asList(32)
        );
        // 1-based period the current status belongs to, 1 if none matches
        int index = 1;
        for (int j = 0; j < matchStatusList.size(); j++) {
            if (matchStatusList.get(j).contains(statusId)) {
                index = j + 1;
                break;
            }
        }
        // index never exceeds 3, so this always yields three period columns, p1 to p3.
        int pSize = Math.max(3, index);
        LinkedHashMap<String, List<String>> map = new Gson()
                .fromJson(response.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());

        for (int i = 1; i <= pSize; i++) {
            List<String> list = map.get("p" + i);
            // Only the current period of a live match is drawn in the highlight color.
            boolean is = i == index
                    && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId);
            LinearLayout llScore = createColumn(list, "" + i, is);
            llScoreContainer.addView(llScore);
        }

        // OT and SO columns appear only when their helper returns a marker, and they show that 1
        // or 0 marker rather than goals.
        String[] scoreOT = HockeyMatchDetailActivity.getOTScore(response.scores);
        if (scoreOT != null) {
            List<String> list = Arrays.asList(scoreOT);
            LinearLayout llScore = createColumn(list, "OT", false);
            llScoreContainer.addView(llScore);
        }
        String[] scoreAP = HockeyMatchDetailActivity.getSOScore(response.scores);
        if (scoreAP != null) {
            List<String> list = Arrays.asList(scoreAP);
            LinearLayout llScore = createColumn(list, "SO", false);
            llScoreContainer.addView(llScore);
        }

        String[] ft = HockeyMatchDetailActivity.getTotalScore(response.scores);
        // Untitled last column with the total, which includes any OT or SO point.
        LinearLayout llScoreF = createColumn(Arrays.asList(ft), "", false);
        llScoreContainer.addView(llScoreF);
    }

    /**
     * Builds one weighted column of title, one-pixel divider, home score and away score; a given
     * list must hold home then away. Without a list both scores are blank, or "-" once the match
     * has ended.
     */
    private LinearLayout createColumn(List<String> list, String title, boolean isRed) {
        LinearLayout llScore = new LinearLayout(currActivity);
        llScore.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; every column gets weight 1 with the same
        // size, so they share the container equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.weight = 1;
        llScore.setLayoutParams(lp);

        TextView tvTitle = createTextView();
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(currActivity, isRed ? R.color.color_dd2639 : R.color.color_999999));
        llScore.addView(tvTitle);

        View splitView = new View(currActivity);
        splitView.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        splitView.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        llScore.addView(splitView);

        int statusId = matchViewModel.headerResponse.statusId;

        String scoreHome = "";
        if (list != null)
            scoreHome = list.get(0);
        else if (OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId))
            scoreHome = "-";

        TextView tvScoreHome = createTextView();
        tvScoreHome.setText(scoreHome);
        tvScoreHome.setTextColor(ContextCompat.getColor(currActivity, isRed ? R.color.color_dd2639 : R.color.color_666666));
        llScore.addView(tvScoreHome);

        String scoreAway = "";
        if (list != null)
            scoreAway = list.get(1);
        else if (OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId))
            scoreAway = "-";

        TextView tvScoreAway = createTextView();
        tvScoreAway.setText(scoreAway);
        tvScoreAway.setTextColor(ContextCompat.getColor(currActivity, isRed ? R.color.color_dd2639 : R.color.color_666666));
        llScore.addView(tvScoreAway);
        return llScore;
    }

    private TextView createTextView() {
        // Fixed 25dp rows keep titles and scores aligned across columns; text size 14 is in sp.
        int height = DensityUtils.dip2px(25);
        TextView tv = new TextView(currActivity);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        return tv;
    }

    @Override
    protected void mqttCallback(String publishValue) {
        // Reloads only for this match, without a loading dialog.
        if (TextUtils.equals(publishValue, matchViewModel.matchId))
            getHeaderData(false);
    }
}
