/*
 * Builds the overview tab of a baseball match: a venue row, both team logos and an
 * inning-by-inning score grid. It takes OtherMatchViewModel from the hosting activity's
 * ViewModelProvider, so it shares matchId, ballType and headerResponse with that activity.
 * onLoadData binds the views and fetches the header with a loading indicator. Each successful
 * fetch writes headerResponse and rebuilds the venue list and the grid from it. MQTT callbacks for
 * the same match refetch without the indicator.
 */
package com.pelrorex.app.ui.match.other.baseball;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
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

public class BaseballOverviewFragment extends BaseOtherMatchOverviewFragment {

    /**
     * Set in initData; updateData and createColumn read headerResponse through it, so onLoadData
     * must run before them.
     */
    private OtherMatchViewModel matchViewModel;

    private LinearLayout llScores;
    private LinearLayout llScoreContainer;
    private ImageView ivHomeTeamFlag;
    private ImageView ivAwayTeamFlag;
    private LinearLayout llBaseInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_baseball_overview;
    }

    @Override
    protected void onLoadData() {
        // Views are bound before initData because its fetch callback fills them.
        initView(flContainer);
        initData();
        showAd();
    }

    private void initView(View view) {

        llScores = view.findViewById(R.id.ll_scores);
        llScoreContainer = view.findViewById(R.id.ll_score_container);

        ivHomeTeamFlag = view.findViewById(R.id.iv_home_team_flag);
        ivAwayTeamFlag = view.findViewById(R.id.iv_away_team_flag);

        llBaseInfoList = view.findViewById(R.id.ll_base_info_list);
    }


    private void initData() {

        // getActivity() scopes the lookup to the host, returning the instance the activity created
        // rather than a fragment-local one.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);

        getHeaderData(true);

        registerLocalReceiver();
    }

    /**
     * 获取最新数据
     */
    protected void getHeaderData(boolean isShowLoading) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;

        matchViewModel.getMatchHeader((RxAppCompatActivity) currActivity, request, isShowLoading)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        // Written back to the shared view model because updateData and
                        // createColumn read headerResponse, not the response parameter.
                        matchViewModel.headerResponse = response;
                        updateData();
                    }
                });
    }

    private void updateData() {

        TennisMatchResponse response = matchViewModel.headerResponse;

        // 场馆
        TennisMatchResponse.Venue venueBean = matchViewModel.headerResponse.venue;
        // Cleared first so repeated refreshes do not stack venue rows; with no venue, the whole
        // list is hidden.
        llBaseInfoList.removeAllViews();
        if (venueBean != null) {
            llBaseInfoList.setVisibility(View.VISIBLE);
            View itemView = View.inflate(getContext(), R.layout.item_base_info, null);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setCompoundDrawablePadding(15);
            Drawable gymDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_match_venue);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            gymDrawable.setBounds(0, 0, gymDrawable.getMinimumWidth(), gymDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(gymDrawable, null, null, null);
            tvTitle.setText(StringLanguageUtil.getString(R.string.venue));
            TextView tvValue = itemView.findViewById(R.id.tv_value);
            tvValue.setText(venueBean.name);
            llBaseInfoList.addView(itemView);
        } else {
            llBaseInfoList.setVisibility(View.GONE);
        }

        // 主队logo
        CommonImageLoader.load(response.homeTeam.logo, ivHomeTeamFlag);
        // 客队logo
        CommonImageLoader.load(response.awayTeam.logo, ivAwayTeamFlag);

        // 比分
        llScoreContainer.removeAllViews();

        // The grid container was just emptied, so each refresh rebuilds every column. The lookup
        // below maps the status to its 1-based inning: status 440 is in the fifth list, so
        // currIndex becomes 5. An id found in no list leaves it at 1.
        int statusId = response.statusId;

        // 当前状态id所在的具体索引
        int currIndex = 1;

        List<List<Integer>> statusList = Arrays.asList(
                Arrays.asList(432, 452, 433, 453),
                Arrays.asList(434, 454, 435, 455),
                Arrays.asList(436, 456, 437, 457),
                Arrays.asList(438, 458, 439, 459),
                Arrays.asList(440, 460, 411, 461),
                Arrays.asList(412, 462, 413, 463),
                Arrays.asList(414, 464, 415, 465),
                Arrays.asList(416, 466, 417, 467),
                Arrays.asList(418, 468, 419, 469),
                Arrays.asList(420, 470, 421)
        );

        for (int i = 1; i <= statusList.size(); i++) {
            List<Integer> list = statusList.get(i - 1);
            if (list.contains(statusId)) {
                currIndex = i;
                break;
            }
        }

        // 至少显示9局
        int overCount = Math.max(9, currIndex);

        // At least nine inning columns are drawn, and overCount grows only when currIndex passes
        // 9: status 420 gives index 10 and so ten columns. The scores JSON is then parsed into
        // string pairs looked up by key.
        Gson gson = new Gson();
        LinkedHashMap<String, List<String>> scoreMap = gson.fromJson(response.scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
        }.getType());

        for (int i = 1; i <= overCount; i++) {
            // Inning i reads key "p"+i. Only the current inning's column is highlighted, and only
            // while the match is live. A missing key passes null, which createColumn shows as
            // blank or a dash.
            LinearLayout periodView = createColumn(scoreMap.get("p" + i), i + "", i == currIndex && OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId));
            llScoreContainer.addView(periodView);
        }

        // R
        LinearLayout periodView = createColumn(scoreMap.get("ft"), "R", false);
        // After the innings come three summary columns, none of them highlighted: R from "ft", H
        // from "h" and E from "e".
        llScoreContainer.addView(periodView);
        // H
        LinearLayout hView = createColumn(scoreMap.get("h"), "H", false);
        llScoreContainer.addView(hView);
        // E
        LinearLayout eView = createColumn(scoreMap.get("e"), "E", false);
        llScoreContainer.addView(eView);

    }

    /**
     * Builds one grid column from top to bottom: title, 1-pixel divider, home value, away value.
     * list holds the home value at index 0 and the away value at index 1. With no list, both cells
     * read "-" once the match has ended and stay blank otherwise, so innings not yet played look
     * empty.
     */
    private LinearLayout createColumn(List<String> list, String title, boolean isLive) {
        // 竖向排
        LinearLayout cell = new LinearLayout(currActivity);
        cell.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives every column an equal share of the container's space.
        lp.weight = 1;
        cell.setLayoutParams(lp);

        // 标题
        TextView tvTitle = createTextView();
        tvTitle.setText(title);
        // Live columns use the highlight colour for the title and both values; other columns use
        // grey tones.
        tvTitle.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_999999));
        cell.addView(tvTitle);

        View divider = new View(currActivity);
        divider.setBackgroundColor(ContextCompat.getColor(currActivity, R.color.color_E6E6E6));
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cell.addView(divider);

        int statusId = matchViewModel.headerResponse.statusId;

        // home
        String homeValue = "";
        if (list != null) {
            homeValue = list.get(0);
        } else {
            if (OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
                homeValue = "-";
            }
        }

        TextView homeText = createTextView();
        homeText.setText(homeValue);
        homeText.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_666666));
        cell.addView(homeText);

        // away
        String awayValue = "";
        if (list != null) {
            awayValue = list.get(1);
        } else {
            if (OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
                awayValue = "-";
            }
        }
        TextView awayText = createTextView();
        awayText.setText(awayValue);
        awayText.setTextColor(ContextCompat.getColor(currActivity, isLive ? R.color.color_dd2639 : R.color.color_666666));
        cell.addView(awayText);

        return cell;
    }


    private TextView createTextView() {
        // Every cell is a fixed 25dp tall, converted to pixels, with centred 14sp text filling the
        // column's width.
        int height = DensityUtils.dip2px(25);
        TextView tv = new TextView(currActivity);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        tv.setLayoutParams(lp);
        return tv;
    }


    @Override
    protected void mqttCallback(String matchId) {
        if (TextUtils.equals(matchId, matchViewModel.matchId)) {
            // Refreshes without a loading indicator, and only for this match's id.
            getHeaderData(false);
        }
    }

}
