/*
 * Shows the snooker overview tab: both team names and a single score column headed "S". On load it
 * binds views, takes the OtherMatchViewModel scoped to the host activity, fetches the header with
 * a dialog, registers the local receiver and shows an ad. Each successful fetch stores the
 * response in the shared view model and rebuilds the column. An MQTT message for the same match id
 * fetches again without a dialog. createColumn reads statusId from the view model, so the response
 * must be stored before the views are rebuilt.
 */
package com.pelrorex.app.ui.match.other.snooker;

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

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>
 * 斯诺克 - 概况.
 * </p>
 **/
public class SnookerOverviewFragment extends BaseOtherMatchOverviewFragment {

    private OtherMatchViewModel matchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are found before initData because the fetch callback writes into them.
        initView(flContainer);
        initData();
        showAd();
    }

    private LinearLayout llScores;
    private TextView tvHomeTeamName;
    private TextView tvAwayTeamName;
    private LinearLayout llScoreContainer;

    private void initView(View rootView) {
        llScores = rootView.findViewById(R.id.ll_scores);
        tvHomeTeamName = rootView.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = rootView.findViewById(R.id.tv_away_team_name);
        llScoreContainer = rootView.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // Scoped to the host activity, so matchId, ballType and headerResponse are shared with
        // that activity's instance.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean isShowDialog) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // currActivity is cast, so this tab requires a host that is an RxAppCompatActivity.
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, isShowDialog)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse headerResponse) {
                        // A null response keeps the previous header and views unchanged.
                        if (headerResponse == null) {
                            return;
                        }
                        matchViewModel.headerResponse = headerResponse;

                        updateData();
                    }
                });
    }

    private void updateData() {
        TennisMatchResponse headerResponse = matchViewModel.headerResponse;
        tvHomeTeamName.setText(headerResponse.homeTeam.name);
        tvAwayTeamName.setText(headerResponse.awayTeam.name);

        // Cleared first so that repeated refreshes replace the column instead of stacking new
        // ones.
        llScoreContainer.removeAllViews();
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType();
        // Null or empty scores give a null map, and addScore handles that case.
        LinkedHashMap<String, List<String>> scoreMap = gson.fromJson(headerResponse.scores, type);
        addScore(scoreMap);
    }

    /**
     * 添加比分
     */
    private void addScore(LinkedHashMap<String, List<String>> scoreMap) {
        //S
        LinearLayout column1 = createColumn(scoreMap != null ? scoreMap.get("ft") : null, "S", false);
        // The single "S" column uses the "ft" list. With no map or no "ft" entry, it receives
        // null.
        llScoreContainer.addView(column1);
    }

    /**
     * 创建列
     */
    private LinearLayout createColumn(List<String> scoreList, String header, boolean isMulti) {
        LinearLayout column = new LinearLayout(currActivity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the column share the container's width with any sibling columns.
        column.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        //header
        TextView tvHeader = createTextView();
        tvHeader.setText(header);
        // isMulti switches the header and both scores to red; addScore passes false, so they are
        // grey.
        tvHeader.setTextColor(ContextCompat.getColor(currActivity, isMulti ? R.color.color_dd2639 : R.color.color_999999));
        column.addView(tvHeader);

        //line
        View line = new View(currActivity);
        line.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        // A one-pixel divider between the header and the scores.
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        column.addView(line);

        int matchStatus = matchViewModel.headerResponse.statusId;

        //home team
        String home = scoreList != null ? scoreList.get(0) : (OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchStatus) ? "-" : "");
        // Index 0 is home and index 1 is away. With no list, an ended match shows "-" in both
        // rows; any other status shows blank rows.
        TextView tvHomeScore = createTextView();
        tvHomeScore.setText(home);
        tvHomeScore.setTextColor(ContextCompat.getColor(currActivity, isMulti ? R.color.color_dd2639 : R.color.color_666666));
        column.addView(tvHomeScore);

        //away team
        String away = scoreList != null ? scoreList.get(1) : (OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchStatus) ? "-" : "");
        TextView tvAwayScore = createTextView();
        tvAwayScore.setText(away);
        tvAwayScore.setTextColor(ContextCompat.getColor(currActivity, !isMulti ? R.color.color_666666 : R.color.color_dd2639));
        column.addView(tvAwayScore);

        return column;
    }

    /**
     * 创建比分
     */
    private TextView createTextView() {
        // Each row is 25dp, converted to pixels.
        int height = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize is in sp units.
        textView.setTextSize(14);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Messages for other match ids are ignored. When they match, the header is fetched again
        // without a dialog.
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            getHeaderData(false);
        }
    }
}
