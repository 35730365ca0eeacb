/*
 * Draws the water polo period score table for the overview tab. It shares the activity's
 * OtherMatchViewModel, requests the match header itself, stores the response there and rebuilds
 * the table. Each rebuild clears the container, then adds one column per period and a final
 * full-time column; each column stacks a title, a divider, the home score and the away score.
 * Views must be bound before data loads because the success callback writes to them, and an MQTT
 * push carrying this match id triggers a reload without a loading indicator.
 */
package com.pelrorex.app.ui.match.other.water_polo;

import android.text.TextUtils;
import android.util.TypedValue;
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

public class WaterPoloOverviewFragment extends BaseOtherMatchOverviewFragment {

    private OtherMatchViewModel matchViewModel;

    private LinearLayout llScores;
    private TextView tvHomeTeamName, tvAwayTeamName;
    private LinearLayout llScoreContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // initView has to run before initData, because the header callback writes to these views.
        initView(flContainer);
        initData();
        showAd();
    }

    private void initView(View containerView) {
        llScores = containerView.findViewById(R.id.ll_scores);
        tvHomeTeamName = containerView.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = containerView.findViewById(R.id.tv_away_team_name);
        llScoreContainer = containerView.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // Scoped to the activity, so the matchId and ballType set there are available here, and
        // headerResponse is the same field the activity writes.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);

        registerLocalReceiver();
    }

    protected void getHeaderData(boolean isShowLoading) {
        // Only matchId is set on this request.
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader(((RxAppCompatActivity) currActivity), request, isShowLoading)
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
        // Old columns are removed so that repeated pushes don't append a second table.
        llScoreContainer.removeAllViews();
        //当前节次
        //currentPeriodIndex starts from 1
        List<List<Integer>> period = Arrays.asList(Arrays.asList(44), Arrays.asList(45), Arrays.asList(46), Arrays.asList(47));
        int currentPeriodIndex = 1;
        // Statuses 44 to 47 select periods 1 to 4; any other status keeps period 1, which is
        // highlighted only while isLive is true.
        for (int i = 1; i <= period.size(); i++) {
            List<Integer> statuses = period.get(i - 1);
            if (statuses.contains(response.statusId)) { //比赛状态
                currentPeriodIndex = i;
                break;
            }
        }
        // The period list has four entries, so the index is at most 4 and exactly four period
        // columns are built.
        int columnSize = Math.max(4, currentPeriodIndex);
        Gson gson = new Gson();
        LinkedHashMap<String, List<String>> map = gson.fromJson(response.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        for (int i = 1; i <= columnSize; i++) {
            // A missing "pN" key passes null, which createColumn shows as "-" once the match has
            // ended and as blank before that.
            List<String> scores = map.get("p" + i);
            LinearLayout layout = createColumn(scores, i + "", i == currentPeriodIndex && OtherBallStatusHelper.isLive(matchViewModel.ballType, response.statusId));
            llScoreContainer.addView(layout);
        }

        // The full-time column comes last, with an empty title and no highlight.
        List<String> scores = map.get("ft");
        LinearLayout layout = createColumn(scores, "", false);
        llScoreContainer.addView(layout);
    }

    private LinearLayout createColumn(List<String> scores, String title, boolean isHighlight) {
        LinearLayout layout = new LinearLayout(currActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each column gets weight 1, so all columns take equal shares of the container.
        layoutParams.weight = 1;
        layout.setLayoutParams(layoutParams);

        TextView tvTitle = createTextView();
        tvTitle.setText(title);
        // Only the live current period is drawn in the highlight color; other titles and scores
        // use grey tones.
        tvTitle.setTextColor(ContextCompat.getColor(currActivity, isHighlight ? R.color.color_dd2639 : R.color.color_999999));
        layout.addView(tvTitle);

        View line = new View(currActivity);
        line.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(line);

        String statusCode = matchViewModel.headerResponse.statusId + "";
        boolean isEnd = OtherBallStatusHelper.isEnd(matchViewModel.ballType, Integer.parseInt(statusCode));

        // Index 0 is home and 1 is away; a null list shows "-" when isEnd is true, otherwise an
        // empty string.
        String homeScore = scores != null ? scores.get(0) : isEnd ? "-" : "";
        TextView tvHomeScore = createTextView();
        tvHomeScore.setText(homeScore);
        tvHomeScore.setTextColor(ContextCompat.getColor(currActivity, isHighlight ? R.color.color_dd2639 : R.color.color_666666));
        layout.addView(tvHomeScore);

        String awayScore = scores != null ? scores.get(1) : isEnd ? "-" : "";
        TextView tvAwayScore = createTextView();
        tvAwayScore.setText(awayScore);
        tvAwayScore.setTextColor(ContextCompat.getColor(currActivity, isHighlight ? R.color.color_dd2639 : R.color.color_666666));
        layout.addView(tvAwayScore);

        return layout;
    }

    private TextView createTextView() {
        // Each cell is 25 dp tall converted to pixels, full width, with centered 14 sp text.
        int px5 = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px5);
        textView.setLayoutParams(lp);
        return textView;
    }

    @Override
    protected void mqttCallback(String dataResponse) {
        // Pushes for this match reload the header without a loading indicator; the response
        // replaces the shared headerResponse before the table is redrawn.
        if (TextUtils.equals(dataResponse, matchViewModel.matchId)) { //比分更新推送
            getHeaderData(false);
        }
    }
}
