/*
 * Shows a tennis score table on the overview tab: a column for each set and then a total column,
 * each with the home and away values. It shares OtherMatchViewModel with the host activity,
 * fetches the header again by match id and stores it in headerResponse. updateData then rebuilds
 * the table. MQTT messages for the same match repeat the fetch without a loading dialog.
 */
package com.pelrorex.app.ui.match.other.tennis;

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

import java.util.LinkedHashMap;
import java.util.List;

public class TennisOverviewFragment extends BaseOtherMatchOverviewFragment {
    private LinearLayout llScores, llScoreContainer;
    private TextView tvHomeTeamName, tvAwayTeamName;
    private OtherMatchViewModel matchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are bound before initData because updateData writes to them when the response
        // arrives.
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
        // Scoped to the host activity, so ballType and matchId come from the activity's ViewModel.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);
        //本地广播
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean showLoadingDialog) {
        // Only matchId is set on the request; the response is cast as tennis data by the observer
        // type.
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, showLoadingDialog).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                // A null response leaves the previous table on screen.
                if (response == null) {
                    return;
                }
                matchViewModel.headerResponse = response;
                updateData();
            }
        });
    }

    /**
     * Rebuilds the whole table on each call; removeAllViews keeps reloads from stacking columns.
     */
    private void updateData() {
        TennisMatchResponse response = matchViewModel.headerResponse;
        //主队
        tvHomeTeamName.setText(response.homeTeam.name);
        //客队
        tvAwayTeamName.setText(response.awayTeam.name);

        llScoreContainer.removeAllViews();
        //当前局
        int currSet = 1;
        int statusId = response.statusId;
        int[] liveStatusArr = new int[]{51, 52, 53, 54, 55};
        for (int i = 0; i < liveStatusArr.length; i++) {
            if (statusId == liveStatusArr[i]) {
                currSet = i + 1;
                break;
            }
        }
        //显示混合比分
        Gson gson = new Gson();
        // Always at least three set columns. For example status 55 maps to set 5, which gives
        // columns 1 to 5 and then the total.
        int currSetFinalSet = Math.max(3, currSet);
        LinkedHashMap<String, List<String>> scoreData = gson.fromJson(response.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        for (int i = 1; i <= currSetFinalSet; i++) {
            List<String> set = scoreData.get("p" + i);
            // A column is highlighted only when it is the current set and the match is live.
            LinearLayout linearLayout = createColumn(set, i + "", i == currSet && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(linearLayout);
        }
        //总比分
        List<String> set = scoreData.get("ft");
        // While the match is live, the last column shows current game points ("pt") in place of
        // the final score ("ft").
        if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
            set = scoreData.get("pt");
        }
        LinearLayout linearLayout = createColumn(set, "", false);
        llScoreContainer.addView(linearLayout);
    }

    /**
     * Builds a column that stacks the set label, a 1px divider, the home value and the away value;
     * the weight of 1 splits the row equally among the columns.
     */
    private LinearLayout createColumn(List<String> set, String setName, boolean currSet) {
        LinearLayout linearLayout = new LinearLayout(currActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        linearLayout.setLayoutParams(layoutParams);
        //局
        TextView set1Tv = createTextView();
        set1Tv.setText(setName);
        set1Tv.setTextColor(ContextCompat.getColor(currActivity, currSet ? R.color.color_dd2639 : R.color.color_999999));
        linearLayout.addView(set1Tv);
        //分隔线
        View view = new View(currActivity);
        view.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        linearLayout.addView(view);
        //主队第x局的比分
        String set1;
        // A set with no data shows "-" once the match has ended and a blank before then. A set
        // that is present must have two entries.
        if (set != null) {
            set1 = set.get(0);
        } else {
            set1 = OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchViewModel.headerResponse.statusId) ? "-" : "";
        }
        TextView team1Set1 = createTextView();
        team1Set1.setText(set1);
        team1Set1.setTextColor(ContextCompat.getColor(currActivity, currSet ? R.color.color_dd2639 : R.color.color_666666));
        linearLayout.addView(team1Set1);
        //客队第x局的比分
        String set2;
        if (set != null) {
            set2 = set.get(1);
        } else {
            set2 = OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchViewModel.headerResponse.statusId) ? "-" : "";
        }
        TextView team2Set1 = createTextView();
        team2Set1.setText(set2);
        // Same colour rule as the home value, written as a negated test.
        team2Set1.setTextColor(ContextCompat.getColor(currActivity, !currSet ? R.color.color_666666 : R.color.color_dd2639));
        linearLayout.addView(team2Set1);
        return linearLayout;
    }

    private TextView createTextView() {
        // Each cell is 25dp high with centred 14sp text.
        int height = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    protected void mqttCallback(String topic) {
        // Reloads only for messages about this match, and without a loading dialog.
        if (TextUtils.equals(topic, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }
}
