/*
 * Renders the overview page's per-section score table for the match held in the activity-scoped
 * view model. onLoadData binds views from flContainer, fetches the header with firstCall true,
 * registers the local receiver and shows the ad. Each successful fetch, and each MQTT push for the
 * same match, stores the response and rebuilds the table from scratch. The table has one column
 * per section plus a final full-time column, and the live section's column uses a highlight color.
 */
package com.pelrorex.app.ui.match.other.am_football;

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

/**
 * 美式足球总览页
 */
public class AMFootballOverviewFragment extends BaseOtherMatchOverviewFragment {

    private OtherMatchViewModel matchViewModel;
    private LinearLayout llScores;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    private LinearLayout llScoreContainer;


    @Override
    protected void onLoadData() {
        initView(flContainer);
        initData();
        showAd();
    }

    private void initView(View view) {
        llScores = view.findViewById(R.id.ll_scores);
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
        llScoreContainer = view.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // Passing the activity as owner returns the same OtherMatchViewModel the detail activity
        // created, so matchId and ballType come from that shared instance.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean firstCall) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // The cast requires the host to be an RxAppCompatActivity; any other host would throw
        // ClassCastException here.
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, firstCall).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                matchViewModel.headerResponse = response;
                updateData();
            }
        });
    }

    private void updateData() {
        TennisMatchResponse headerResponse = matchViewModel.headerResponse;

        tvHomeTeamName.setText(headerResponse.homeTeam.name);
        tvAwayTeamName.setText(headerResponse.awayTeam.name);

        // Clearing first makes each refresh replace the columns instead of appending a second set.
        llScoreContainer.removeAllViews();

        int statusId = headerResponse.statusId;
        List<List<Integer>> statusList = Arrays.asList(
                Arrays.asList(44, 331),
                Arrays.asList(45, 332),
                Arrays.asList(46, 333),
                Arrays.asList(47)
        );
        int sectionNum = 1;
        for (int i = 1; i <= statusList.size(); i++) {
            if (statusList.get(i - 1).contains(statusId)) {
                sectionNum = i;
                break;
            }
        }
        // sectionNum comes from the same status table as in the detail activity and is always 1 to
        // 4, so num is always 4; statusId 47 gives sectionNum 4 and still four section columns.
        int num = Math.max(4, sectionNum);

        // Every column reads from this map, so missing scores become an empty map.
        LinkedHashMap<String, List<String>> scoresMap = new Gson().fromJson(headerResponse.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        if (scoresMap == null) {
            scoresMap = new LinkedHashMap<>();
        }
        for (int i = 1; i <= num; i++) {
            // Only the current section's column is highlighted, and only while the status is live.
            // Section titles run "1" to "4", and the full-time column has an empty title and is
            // never highlighted.
            LinearLayout column = createColumn(scoresMap.get("p" + i), "" + i, i == sectionNum && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(column);
        }
        LinearLayout column = createColumn(scoresMap.get("ft"), "", false);
        llScoreContainer.addView(column);
    }

    /**
     * Builds one column of four stacked rows: section title, a 1-pixel divider, home score and
     * away score. Each column gets weight 1, the same as its siblings.
     */
    private LinearLayout createColumn(List<String> scoreList, String title, boolean select) {
        LinearLayout column = new LinearLayout(this.currActivity);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params_column = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_column.weight = 1;
        column.setLayoutParams(params_column);

        // 标题
        TextView section = createTextView();
        section.setText(title);
        section.setTextColor(ContextCompat.getColor(this.currActivity, select ? R.color.color_dd2639 : R.color.color_999999));
        column.addView(section);

        // 线
        View item_line = new View(this.currActivity);
        item_line.setBackgroundColor(ContextCompat.getColor(this.currActivity, R.color.color_E6E6E6));
        ViewGroup.LayoutParams params_line = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        item_line.setLayoutParams(params_line);
        column.addView(item_line);

        // 主队
        int statusId = matchViewModel.headerResponse.statusId;
        boolean isFinish = OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId);

        String homeScore = "";
        // A missing list shows "-" only once the match has ended, and before that the cell stays
        // empty. A present list must hold at least two entries, with home at index 0 and away at
        // index 1.
        if (scoreList == null) {
            if (isFinish) {
                homeScore = "-";
            }
        } else {
            homeScore = scoreList.get(0);
        }
        TextView home = createTextView();
        home.setText(homeScore);
        home.setTextColor(ContextCompat.getColor(this.currActivity, select ? R.color.color_dd2639 : R.color.color_666666));
        column.addView(home);

        // 客队
        String awayScore = "";
        if (scoreList == null) {
            if (isFinish) {
                awayScore = "-";
            }
        } else {
            awayScore = scoreList.get(1);
        }
        TextView away = createTextView();
        away.setText(awayScore);
        away.setTextColor(ContextCompat.getColor(this.currActivity, select ? R.color.color_dd2639 : R.color.color_666666));
        column.addView(away);

        return column;
    }

    private TextView createTextView() {
        // Every row is 25 dp high, converted to pixels, with centered 14 sp text.
        int rowHeight = DensityUtils.dip2px(25);
        TextView tv = new TextView(currActivity);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        return tv;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Only pushes for the displayed match refetch, with firstCall false.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }
}
