/*
 * Draws the handball score table for the overview tab: one column per period, then a total column,
 * each with a header, a divider and the home and away values. matchId and ballType come from the
 * activity's OtherMatchViewModel. The tab refetches the header on load and on MQTT messages for
 * the same match, and writes the response back to that shared view model before redrawing. Columns
 * are rebuilt from scratch on every update, so refreshes never duplicate them.
 */
package com.pelrorex.app.ui.match.other.handball;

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
 * 其它类型比赛详情-Overview
 */
public class HandballOverviewFragment extends BaseOtherMatchOverviewFragment {

    private LinearLayout llScores;
    /**
     * Holds the generated period and total columns; updateData empties it before adding new ones.
     */
    private LinearLayout llScoreContainer;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    private OtherMatchViewModel matchViewModel;

    /**
     * Views must be bound before initData, because its request ends in updateData, which writes to
     * them.
     */
    @Override
    protected void onLoadData() {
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
        // Scoped to the host activity, so this is the instance the activity gets from
        // ViewModelProvider, already carrying matchId and ballType.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);

        registerLocalReceiver();
    }

    /**
     * Builds a request with only matchId set; isRefresh fills the slot where the activity passes
     * isFirst, true on first load and false from mqttCallback.
     */
    protected void getHeaderData(boolean isRefresh) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // The cast throws ClassCastException unless currActivity is an RxAppCompatActivity.
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, isRefresh).subscribe(new CommonObserver<TennisMatchResponse>() {
            @Override
            public void onSuccess(TennisMatchResponse response) {
                // Overwrites the shared headerResponse too, so the activity and this tab see the
                // same latest data.
                matchViewModel.headerResponse = response;
                updateData();
            }
        });
    }

    private void updateData() {
        TennisMatchResponse headerResponse = matchViewModel.headerResponse;
        tvHomeTeamName.setText(headerResponse.homeTeam.name);
        tvAwayTeamName.setText(headerResponse.awayTeam.name);
        llScoreContainer.removeAllViews();
        int statusId = headerResponse.statusId;
        // Entry i-1 lists the statuses whose last period is i: 35 or 5 gives 1, 36 gives 2, and
        // any other status keeps the default 1.
        List<List<Integer>> statusByEndSection = Arrays.asList(
                Arrays.asList(35, 5),
                Arrays.asList(36)
        );

        int endSection = 1;
        for (int i = 1; i <= statusByEndSection.size(); i++) {
            if (statusByEndSection.get(i - 1).contains(statusId)) {
                endSection = i;
                break;
            }
        }
        // At least two period columns are drawn. Example: status 36 gives endSection 2 and columns
        // 1 and 2 plus the total; status 35 gives endSection 1 but still two columns.
        final int sectionNum = Math.max(2, endSection);

        // scoreMap is used without a null check, so scores must parse to a map.
        LinkedHashMap<String, List<String>> scoreMap = new Gson().fromJson(headerResponse.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        for (int i = 1; i <= sectionNum; i++) {
            // A missing period key yields null, which createColumn shows as "-" for ended matches
            // and as blank otherwise.
            List<String> list = scoreMap.get("p" + i);
            boolean isLiveSection = i == endSection;
            // Only the endSection column is highlighted, and only while the match is live.
            LinearLayout linearLayout = createColumn(list, i + "", isLiveSection && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(linearLayout);
        }

        // The total column has an empty header, is never highlighted and shows the "ft" pair.
        LinearLayout finalLinearLayout = createColumn(scoreMap.get("ft"), "", false);
        llScoreContainer.addView(finalLinearLayout);
    }

    /**
     * Builds one vertical column with a header, a divider, then the home and away values, using
     * the live colours when isLive is true; a non-null list must hold at least two items.
     */
    private LinearLayout createColumn(List<String> list, String title, boolean isLive) {
        LinearLayout linearLayout = new LinearLayout(currActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        linearLayout.setLayoutParams(layoutParams);

        TextView textView = createTextView();
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_999999));
        linearLayout.addView(textView);

        View line = new View(currActivity);
        line.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        // A height of 1 is in pixels, not dp.
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        linearLayout.addView(line);
        String text1;
        String text2;
        int statusId = matchViewModel.headerResponse.statusId;
        boolean isEnd = OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId);
        if (list != null) {
            text1 = list.get(0);
            text2 = list.get(1);
        } else {
            // With no data, ended matches show "-" and all other matches show nothing.
            text1 = isEnd ? "-" : "";
            text2 = isEnd ? "-" : "";
        }

        TextView textView1 = createTextView();
        textView1.setText(text1);
        textView1.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_666666));
        linearLayout.addView(textView1);

        TextView textView2 = createTextView();
        textView2.setText(text2);
        textView2.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_666666));
        linearLayout.addView(textView2);
        return linearLayout;
    }

    private TextView createTextView() {
        // Each row is 25dp tall once converted to pixels; setTextSize(14) uses TextView's default
        // unit, sp.
        int height = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Refetches only for this match's id, passing false as a refresh.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }

}
