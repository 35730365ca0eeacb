/*
 * Draws the overview score table for a table tennis match from the header in the activity-scoped
 * OtherMatchViewModel. getHeaderData loads the header and writes it to headerResponse. updateData
 * then rebuilds the table: one column per game, at least five, then a full-time column, each with
 * a title, divider and home and away scores. While the match is live, the current game's column is
 * highlighted. MQTT callbacks for this match reload and rebuild it without a loading indicator.
 */
package com.pelrorex.app.ui.match.other.tabletennis;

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
 * Overview 整个比赛的概览
 */
public class TableTennisOverviewFragment extends BaseOtherMatchOverviewFragment {

    private LinearLayout llScores, llScoreContainer;
    private TextView tvHomeTeamName, tvAwayTeamName;
    /**
     * Obtained from the activity, so it is the same instance the detail activity fills; both
     * screens write headerResponse.
     */
    private OtherMatchViewModel matchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_common_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are bound before loading because updateData writes to them.
        initView(flContainer);
        initData();

        // 展示广告
        showAd();
    }

    private void initView(View rootView) {
        llScores = rootView.findViewById(R.id.ll_scores);
        tvHomeTeamName = rootView.findViewById(R.id.tv_home_team_name);
        tvAwayTeamName = rootView.findViewById(R.id.tv_away_team_name);
        llScoreContainer = rootView.findViewById(R.id.ll_score_container);
    }

    private void initData() {
        // The activity is the view model owner, so the fragment must be attached here.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        getHeaderData(true);

        // 事件监听
        registerLocalReceiver();
    }

    protected void getHeaderData(boolean showLoading) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // Only matchId is set on the request. The response is stored even when null, and
        // updateData then returns without drawing.
        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, showLoading)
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
        if (response == null) {
            return;
        }
        tvHomeTeamName.setText(response.homeTeam.name);
        tvAwayTeamName.setText(response.awayTeam.name);
        // Clears old columns so each refresh rebuilds the table instead of appending to it.
        llScoreContainer.removeAllViews();

        // 最少首先创建5说 再根据比赛状态，创建出来对应的节数
        final int statusId = response.statusId;
        int index = 1;
        // 因为是p的索引，所以现阶段小于符合的比赛状态 那么对应的p小节 默认从1开始
        List<List<Integer>> list = Arrays.asList(
                Arrays.asList(51, 331),
                Arrays.asList(52, 332),
                Arrays.asList(53, 333),
                Arrays.asList(54, 334),
                Arrays.asList(55, 335),
                Arrays.asList(56, 336),
                Arrays.asList(57));
        // Example: status 53 matches the third entry, so finalIndex is 3 and index becomes max(5,
        // 3) = 5 columns; status 57 gives seven. An unmatched status keeps 1 and draws five.
        for (int i = 1; i <= list.size(); i++) {
            if (list.get(i - 1).contains(statusId)){
                index = i;
                break;
            }
        }
        int finalIndex = index;
        index = Math.max(5, index);
        String score = response.scores;
        Gson gson = new Gson();
        LinkedHashMap<String, List<String>> map = gson.fromJson(score, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());
        if (map == null) {
            // With no scores, every column gets null scores and shows - for an ended match or
            // blank text otherwise.
            map = new LinkedHashMap<>();
        }
        for (int i = 1; i <= index; i++) {
            // Only the current game is highlighted, and only while live; an ended match highlights
            // nothing.
            boolean isSelect = i == finalIndex && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId);
            LinearLayout item = createColumn(map.get("p" + i), "" + i, isSelect);
            llScoreContainer.addView(item);
        }

        // 创建全场比赛的结果
        LinearLayout item = createColumn(map.get("ft"), "", false);
        // The full-time column reads the ft key and has an empty title.
        llScoreContainer.addView(item);
    }

    /**
     * Builds one vertical column: title, 1px divider, home score, away score. A non-null scores
     * list must hold at least two entries.
     */
    private LinearLayout createColumn(List<String> scores, String title, boolean isSelect) {
        // 返回一个LinearLayout，其中包含三个textView 第一个显示title，第二个显示scores第一个比分 第三个显示scores第二个比分
        // 创建头部的LinearLayout
        LinearLayout headLayout = new LinearLayout(currActivity);
        headLayout.setOrientation(LinearLayout.VERTICAL);
        headLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // 创建title
        TextView tvTitle = createTextView();
        tvTitle.setText(title);
        // Highlighted columns use the accent colour for the title and both scores; the others use
        // greys.
        tvTitle.setTextColor(ContextCompat.getColor(currActivity, isSelect ? R.color.color_dd2639 : R.color.color_999999));
        headLayout.addView(tvTitle);
        // 创建分割线
        View splitLine = new View(currActivity);
        splitLine.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        splitLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        headLayout.addView(splitLine);
        // 有scores优先使用scores 如果sacores为空 在分两种情况 如果比赛没结束，显示空字符串 比赛结束显示-
        String score1 = scores != null ? scores.get(0) : (OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchViewModel.headerResponse.statusId) ? "-" : "");
        // 创建第一个比分
        TextView tvScore1 = createTextView();
        tvScore1.setText(score1);
        tvScore1.setTextColor(ContextCompat.getColor(currActivity, isSelect ? R.color.color_dd2639 : R.color.color_666666));
        headLayout.addView(tvScore1);
        // 创建第二个比分
        String score2 = scores != null ? scores.get(1) : (OtherBallStatusHelper.isEnd(matchViewModel.ballType, matchViewModel.headerResponse.statusId) ? "-" : "");
        TextView tvScore2 = createTextView();
        tvScore2.setText(score2);
        tvScore2.setTextColor(ContextCompat.getColor(currActivity, isSelect ? R.color.color_dd2639 : R.color.color_666666));
        headLayout.addView(tvScore2);
        return headLayout;
    }

    private TextView createTextView() {
        // Rows are 25dp tall, converted to pixels, with centred 14sp text.
        int height = DensityUtils.dip2px(25);
        TextView textView = new TextView(currActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    @Override
    protected void mqttCallback(String matchId) {
        // Reacts only to this match's id and reloads without a loading indicator.
        if (TextUtils.equals(matchId, matchViewModel.matchId)){
            getHeaderData(false);
        }
    }
}
