/*
 * Shows a basketball team's season summary: record, rank and per-game averages with their ranks.
 * onLoadData takes the activity-scoped TeamViewModel, creates fragment-scoped survey, match and
 * squad view models and gives them its ballType. It then binds the views and observes
 * basketballHeaderLiveData, so the text views are refilled on every emission. initView has to run
 * before initData because the observer writes straight into the bound fields.
 */
package com.pelrorex.app.ui.team.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.ui.team.vm.TeamMatchViewModel;
import com.pelrorex.app.ui.team.vm.TeamSquadViewModel;
import com.pelrorex.app.ui.team.vm.TeamSurveyViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.NumberUtil;

public class TeamBasketballSurveyFragment extends BaseSurveyFragment {

    TeamViewModel teamViewModel;
    TeamSurveyViewModel surveyViewModel;
    TeamMatchViewModel matchViewModel;
    TeamSquadViewModel squadViewModel;
    TextView tvSeason;
    private LinearLayout llInfo;
    private LinearLayout llBaseInfoList;
    private TextView tvWon;
    private TextView tvRank1;
    private TextView tvRank2;
    private TextView tvPpg;
    private TextView tvOpg;
    private TextView tvRpg;
    private TextView tvApg;
    private TextView tvFg;
    private TextView tvPpgRank;
    private TextView tvOpgRank;
    private TextView tvRpgRank;
    private TextView tvApgRank;
    private TextView tvFgRank;

    @Override
    protected void onLoadData() {
        // Activity scope returns the same TeamViewModel instance that the hosting activity and its
        // sibling fragments use, so the header LiveData and ballType are shared.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        surveyViewModel = new ViewModelProvider(this).get(TeamSurveyViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(TeamMatchViewModel.class);
        squadViewModel = new ViewModelProvider(this).get(TeamSquadViewModel.class);

        // ballType is copied only once, at load, so a later change on teamViewModel does not reach
        // these three models.
        surveyViewModel.ballType = teamViewModel.ballType;
        matchViewModel.ballType = teamViewModel.ballType;
        squadViewModel.ballType = teamViewModel.ballType;
        initView(flContainer);
        initData();

    }

    private void initView(View v) {
        tvSeason = v.findViewById(R.id.tv_season);
        llInfo = v.findViewById(R.id.ll_info);
        llBaseInfoList = v.findViewById(R.id.ll_base_info_list);
        tvWon = v.findViewById(R.id.tv_won_loss);
        tvRank1 = v.findViewById(R.id.tv_rank_1);
        tvRank2 = v.findViewById(R.id.tv_rank_2);
        tvPpg = v.findViewById(R.id.tv_ppg);
        tvOpg = v.findViewById(R.id.tv_opg);
        tvRpg = v.findViewById(R.id.tv_rpg);
        tvApg = v.findViewById(R.id.tv_apg);
        tvFg = v.findViewById(R.id.tv_fg);
        tvPpgRank = v.findViewById(R.id.tv_ppg_rank);
        tvOpgRank = v.findViewById(R.id.tv_opg_rank);
        tvRpgRank = v.findViewById(R.id.tv_rpg_rank);
        tvApgRank = v.findViewById(R.id.tv_apg_rank);
        tvFgRank = v.findViewById(R.id.tv_fg_rank);

    }

    private void initData() {
        teamViewModel.basketballHeaderLiveData.observe(this, response -> {
            // The season title is only written when currentSeason is present; otherwise the text
            // already shown is kept.
            if (response.currentSeason != null) {
                String str = StringLanguageUtil.getString(R.string.season_stats, response.currentSeason.year);
                tvSeason.setText(str);
            }
            // Clearing first stops each new emission from adding a second average-age row. llInfo
            // is only ever made visible here, never hidden again.
            llBaseInfoList.removeAllViews();
            if (!TextUtils.isEmpty(response.avgAge)) {
                llInfo.setVisibility(View.VISIBLE);
                // avgAge is a string parsed as a double, so a non-numeric value throws
                // NumberFormatException inside the observer. The number is passed through
                // NumberUtil.get1Dot and followed by a space and the localized years word.
                llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.average_age), NumberUtil.get1Dot(Double.parseDouble(response.avgAge)) + " " + StringLanguageUtil.getString(R.string.years)));
            }
            // Shows the record as won then lost, so 30 and 12 become "30-12".
            tvWon.setText(response.won + "-" + response.lost);
            // Appending "" turns a numeric field into text, so setText cannot read it as a string
            // resource id.
            tvRank1.setText(response.position + "");
            // The second rank is always shown as "0", whatever the response holds.
            tvRank2.setText("0");
            tvPpg.setText(response.pointPerGame);
            tvPpgRank.setText(response.pointPerGameRank + "");
            tvOpg.setText(response.pointAllowed + "");
            tvOpgRank.setText(response.pointAllowedRank + "");
            tvRpg.setText(response.reboundsPerGame);
            tvRpgRank.setText(response.reboundsPerGameRank + "");
            tvApg.setText(response.assistPerGame);
            tvApgRank.setText(response.assistPerGameRank + "");
            tvFg.setText(response.fieldGoalsAccuracy);
            tvFgRank.setText(response.fieldGoalsAccuracyRank + "");

        });


    }

    /**
     * 获取要展示的Layout ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_gai_kuang_basketball;
    }

}
