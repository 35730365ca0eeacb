/*
 * Builds the overview tab's period score table for a badminton match. On load it binds the views,
 * takes the view model shared with the host activity, requests the match header and registers the
 * local receiver, then shows the ad. Each header result overwrites the shared headerResponse and
 * rebuilds the table. The table has at least three period columns, or as many as the current
 * period, plus a final total column, and the current period is highlighted while the match is
 * live. An MQTT callback for the same match requests the header again.
 */
package com.pelrorex.app.ui.match.other.badminton;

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

public class BadmintonOverviewFragment extends BaseOtherMatchOverviewFragment {

    private OtherMatchViewModel matchViewModel;
    private TextView tvHomeTeamName, tvAwayTeamName; // 主客队名称
    private LinearLayout llScores; // 比分
    private LinearLayout llScoreContainer;//比分

    @Override
    protected void onLoadData() {
        // Views are bound before initData, because the header callback writes into them.
        initView(flContainer);
        initData();

        showAd();
    }

    private void initView(View view) {
        llScores = view.findViewById(R.id.ll_scores);
        llScoreContainer = view.findViewById(R.id.ll_score_container);
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
    }

    private void initData() {
        // Scoped to the host activity, so this is the same instance the activity fills; the
        // fragment reads matchId and ballType from it.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean first_loading) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, first_loading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse headerResponse) {
                        matchViewModel.headerResponse = headerResponse;
                        updateData();
                    }
                });
    }

    private void updateData() {
        TennisMatchResponse matchResponse = matchViewModel.headerResponse;
        if (null == matchResponse) {
            return;
        }

        tvHomeTeamName.setText(matchResponse.homeTeam.name);
        tvAwayTeamName.setText(matchResponse.awayTeam.name);

        // Old columns are removed first, so each refresh replaces the table and never appends to
        // it.
        llScoreContainer.removeAllViews();

        int statusId = matchResponse.statusId;
        List<List<Integer>> periodStatusGroupList = Arrays.asList(
                Arrays.asList(51, 331), Arrays.asList(52, 332),
                Arrays.asList(53, 333), Arrays.asList(54, 334),
                Arrays.asList(55)
        );

        int currentPeriod = 1;
        for (int i = 1; i <= periodStatusGroupList.size(); i++) {
            List<Integer> statusIdList = periodStatusGroupList.get(i - 1);
            if (statusIdList.contains(statusId)) {
                currentPeriod = i;
                break;
            }
        }

        // For example, status 54 maps to period 4 and gives four period columns; a status in no
        // group maps to period 1, which still gives three columns.
        int needShowPeriodCount = Math.max(3, currentPeriod);
        LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(matchResponse.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        for (int i = 1; i <= needShowPeriodCount; i++) {
            // no scores yet (e.g. match not started): show empty columns
            List<String> scoreList = scoreMap != null ? scoreMap.get("p" + i) : null;
            // Each column is labelled with its period number; it is highlighted only if it is the
            // current period and the status counts as live.
            LinearLayout column = createColumn(scoreList, i + "", i == currentPeriod && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(column);
        }

        // The last column has an empty label and shows the "ft" total.
        List<String> fsScoreList = scoreMap != null ? scoreMap.get("ft") : null;
        LinearLayout column = createColumn(fsScoreList, "", false);
        llScoreContainer.addView(column);
    }

    /**
     * Builds one weighted vertical column: label, a 1px divider, the home score and the away
     * score. A missing score shows "-" once the match has ended and stays blank otherwise.
     */
    private LinearLayout createColumn(List<String> scoreList, String label, boolean highLight) {
        LinearLayout llContainer = new LinearLayout(currActivity);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerPram = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerPram.weight = 1F;
        llContainer.setLayoutParams(containerPram);

        TextView textViewScore1 = createTextView();
        textViewScore1.setText(label);
        textViewScore1.setTextColor(ContextCompat.getColor(currActivity, highLight ? R.color.color_dd2639 : R.color.color_999999));
        llContainer.addView(textViewScore1);

        View line = new View(currActivity);
        line.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        llContainer.addView(line);

        // Reads headerResponse without a null check; updateData returns early on null before any
        // column is built.
        int statusId = matchViewModel.headerResponse.statusId;
        boolean isEnd = OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId);

        String score1 = scoreList != null ? scoreList.get(0) : isEnd ? "-" : "";
        TextView textViewScore2 = createTextView();
        textViewScore2.setText(score1);
        textViewScore2.setTextColor(ContextCompat.getColor(currActivity, highLight ? R.color.color_dd2639 : R.color.color_666666));
        llContainer.addView(textViewScore2);

        String score2 = scoreList != null ? scoreList.get(1) : isEnd ? "-" : "";
        TextView textViewScore3 = createTextView();
        textViewScore3.setText(score2);
        textViewScore3.setTextColor(ContextCompat.getColor(currActivity, !highLight ? R.color.color_666666 : R.color.color_dd2639));
        llContainer.addView(textViewScore3);
        return llContainer;
    }

    private TextView createTextView() {
        // Every table row is 25dp tall, converted to pixels.
        int height = DensityUtils.dip2px(25F);
        TextView textView = new TextView(currActivity);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14F);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Only updates for the shown match refresh the table, with first_loading false.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }
}
