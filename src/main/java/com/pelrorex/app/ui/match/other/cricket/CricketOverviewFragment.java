/*
 * Shows the cricket overview tab: the two team names and one column with each team's innings
 * score. It shares the activity-scoped OtherMatchViewModel with the detail activity. It fetches
 * the header on its own when loaded and again when a pushed message names this match, then
 * rebuilds the score column from the extraScores JSON each time. createColumn and createTextView
 * build the column's views in code, and the shared model's status decides what a missing score
 * shows.
 */
package com.pelrorex.app.ui.match.other.cricket;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchOverviewFragment;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.OtherBallStatusHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 板球详情页-总览
 */
public class CricketOverviewFragment extends BaseOtherMatchOverviewFragment {

    private LinearLayout llScores;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    private LinearLayout llScoreContainer;

    /**
     * Set in initData before the first request; every later method reads the header from it.
     */
    private OtherMatchViewModel matchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are bound before initData starts the request whose callback writes into them.
        initView(flContainer);
        initData();
        showAd();
    }

    private void initView(@NonNull final View view) {
        llScores = view.findViewById(R.id.ll_scores);
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
        llScoreContainer = view.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // Activity scope returns the same model the detail activity fills, so writing
        // headerResponse here also updates it for the other tabs.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);

        getHeaderData(true);
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean isLoading) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // Cast because the request helper takes an RxAppCompatActivity, so the host activity must
        // be one.
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, isLoading).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse headerBean) {
                matchViewModel.headerResponse = headerBean;
                updateData();
            }
        });
    }

    private void updateData() {
        TennisMatchResponse headerResponse = matchViewModel.headerResponse;

        tvHomeTeamName.setText(headerResponse.homeTeam.name);
        tvAwayTeamName.setText(headerResponse.awayTeam.name);

        // Cleared before adding, so each refresh leaves exactly one column.
        llScoreContainer.removeAllViews();

        // Both rows show "-" until the JSON yields scores.
        List<String> scoreList1 = Arrays.asList("-", "-");
        String extraScores = headerResponse.extraScores;
        if (!TextUtils.isEmpty(extraScores)) {
            // A missing innings array or any other parse error lands in the catch. scoreList1 is
            // only replaced after the loop, so the "-" defaults stay.
            try {
                JSONObject jsonObject = new JSONObject(extraScores);
                JSONArray jsonArray = jsonObject.optJSONArray("innings");

                String team1Score = "-";
                String team2Score = "-";
                // Each innings is an array read by index: item 0 selects the row, and items 1, 3
                // and 2 build the text, so [1,150,20,5] gives "150/5(20)" in the first row. Any
                // first item other than 1 fills the second row, and a later innings for the same
                // row replaces an earlier one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray array = jsonArray.optJSONArray(i);
                    String score = array.optInt(1) + "/" + array.optInt(3) + "(" + array.optInt(2) + ")";
                    if (array.optInt(0) == 1) {
                        team1Score = score;
                    } else {
                        team2Score = score;
                    }
                }

                scoreList1 = Arrays.asList(team1Score, team2Score);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The time header is empty and no highlight is used, so only the two score rows carry
        // text.
        LinearLayout scoresView1 = createColumn(scoreList1, "", false);
        llScoreContainer.addView(scoresView1);
    }

    /**
     * Builds one weighted vertical column: a header line, a 1-pixel divider, then one row per
     * team, home first.
     */
    private LinearLayout createColumn(List<String> scores, String time, boolean isHighLight) {
        LinearLayout columnLayout = new LinearLayout(this.currActivity);
        columnLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        columnLayout.setLayoutParams(params);

        TextView textView = createTextView();
        textView.setText(time);
        textView.setTextColor(ContextCompat.getColor(currActivity, isHighLight ? R.color.color_dd2639 : R.color.color_999999));
        columnLayout.addView(textView);

        View horizontalLine = new View(currActivity);
        horizontalLine.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        horizontalLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columnLayout.addView(horizontalLine);

        int statusId = matchViewModel.headerResponse.statusId;
        boolean isEnd = OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId);
        // A null list shows "-" for an ended match and nothing otherwise. With a list, only its
        // first two items are read, so it needs at least two.
        String score = scores != null ? scores.get(0) : (isEnd ? "-" : "");
        TextView textScore1 = createTextView();
        textScore1.setText(score);
        textScore1.setTextColor(ContextCompat.getColor(currActivity, isHighLight ? R.color.color_dd2639 : R.color.color_666666));
        columnLayout.addView(textScore1);

        score = scores != null ? scores.get(1) : (isEnd ? "-" : "");
        TextView textScore2 = createTextView();
        textScore2.setText(score);
        textScore2.setTextColor(ContextCompat.getColor(currActivity, isHighLight ? R.color.color_dd2639 : R.color.color_666666));
        columnLayout.addView(textScore2);

        return columnLayout;
    }

    private TextView createTextView() {
        // Each row is 25 dp high, converted to pixels, with centred 14 sp text.
        int size = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return textView;
    }

    @Override
    protected void mqttCallback(String mqttPayload) {
        // Reloads without a loading indicator, and only for messages carrying this match's id.
        if (TextUtils.equals(mqttPayload, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }
}
