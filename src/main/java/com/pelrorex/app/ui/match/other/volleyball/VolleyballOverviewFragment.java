/*
 * Draws the volleyball overview tab as a score table: one column per set, then a final total
 * column. It shares the activity's OtherMatchViewModel, loads the header itself, stores the
 * response there and rebuilds the table from its scores JSON. MQTT messages for the same match
 * reload it without a dialog. Each column has a header, a divider, then the home and away values.
 */
package com.pelrorex.app.ui.match.other.volleyball;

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

public class VolleyballOverviewFragment extends BaseOtherMatchOverviewFragment {
    private OtherMatchViewModel matchViewModel;

    private LinearLayout llScoreContainer;
    private LinearLayout llScores;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // flContainer comes from the base fragment; the views must be bound before initData,
        // because its callback writes to them.
        initView(flContainer);
        initData();

        showAd();
    }

    private void initView(View v) {
        llScores = v.findViewById(R.id.ll_scores);
        llScoreContainer = v.findViewById(R.id.ll_score_container);
        tvHomeTeamName = v.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = v.findViewById(R.id.tv_away_team_name);
    }

    private void initData() {
        // Uses the activity as the scope, so matchId and the cached header are the ones the detail
        // activity set.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);

        getHeaderData(true);

        registerLocalReceiver();
    }

    protected void getHeaderData(boolean showDialog) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, showDialog)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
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
        // Clears the previous columns so that each reload rebuilds the table instead of adding to
        // it.
        llScoreContainer.removeAllViews();

        int statusId = headerResponse.statusId;
        // Status ids of the live sets, in set order
        List<List<Integer>> statusIds = Arrays.asList(Arrays.asList(432), Arrays.asList(434), Arrays.asList(436), Arrays.asList(438), Arrays.asList(440));
        int currentPeriod = 1;
        for (int i = 1; i <= statusIds.size(); i++) {
            if (statusIds.get(i - 1).contains(statusId)) {
                currentPeriod = i;
                break;
            }
        }
        // currentPeriod is at most 5 here, so the table always has five set columns.
        int periodCount = Math.max(5, currentPeriod);

        LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(headerResponse.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        for (int i = 1; i <= periodCount; i++) {
            // Only the current set is highlighted, and only while the match is live. Example: live
            // statusId 434 puts the red text in column 2.
            LinearLayout llColumn = createColumn(scoreMap != null ? scoreMap.get("p" + i) : null, i + "", i == currentPeriod && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(llColumn);
        }

        // The total column has an empty header and is never highlighted.
        LinearLayout llColumn = createColumn(scoreMap != null ? scoreMap.get("ft") : null, "", false);
        llScoreContainer.addView(llColumn);
    }

    private LinearLayout createColumn(List<String> score, String str1, boolean hightlight) {
        LinearLayout llColumn = new LinearLayout(currActivity);
        llColumn.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width and WRAP_CONTENT height with weight 1 give every column, including
        // the total, an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.weight = 1;
        llColumn.setLayoutParams(params);

        TextView tvStr1 = createTextView();
        tvStr1.setText(str1);
        tvStr1.setTextColor(ContextCompat.getColor(currActivity, hightlight ? R.color.color_dd2639 : R.color.color_999999));
        llColumn.addView(tvStr1);

        View divider = new View(currActivity);
        divider.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        llColumn.addView(divider);

        int statusId = matchViewModel.headerResponse.statusId;
        boolean isFull = OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId);
        // A set without a score shows "-" once the match has ended, and blank before that; index 0
        // is home and index 1 is away.
        String str2 = score != null ? score.get(0) : isFull ? "-" : "";
        TextView tvStr2 = createTextView();
        tvStr2.setText(str2);
        tvStr2.setTextColor(ContextCompat.getColor(currActivity, hightlight ? R.color.color_dd2639 : R.color.color_666666));
        llColumn.addView(tvStr2);

        String str3 = score != null ? score.get(1) : isFull ? "-" : "";
        TextView tvStr3 = createTextView();
        tvStr3.setText(str3);
        tvStr3.setTextColor(ContextCompat.getColor(currActivity, hightlight ? R.color.color_dd2639 : R.color.color_666666));
        llColumn.addView(tvStr3);

        return llColumn;
    }

    private TextView createTextView() {
        // Every cell is a fixed 25dp high, centred, 14sp text.
        int height = DensityUtils.dip2px(25);
        TextView tvView = new TextView(currActivity);
        tvView.setGravity(Gravity.CENTER);
        tvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        return tvView;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Reloads without a dialog, and only for this match's id.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }
}
