/*
 * Lists recent results grouped by team, or head-to-head results when isJiaoFeng is true, in which
 * case the team header is hidden. Each outer row shows an optional score summary and a nested list
 * built from filterData. SubAdapter draws each past match with a win, draw or loss icon, judged
 * from the side of the team whose id is the wrapper's teamId. MatchWrap is the row model shared
 * with the future-match adapter, which reads data instead of filterData.
 */
package com.pelrorex.app.ui.match.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.ui.match.vm.MatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class MatchAnalysisLastMatchAdapter extends BaseQuickAdapter<MatchAnalysisLastMatchAdapter.MatchWrap, BaseViewHolder> {

    private boolean isJiaoFeng;

    private MatchViewModel matchViewModel;

    public MatchAnalysisLastMatchAdapter(List<MatchWrap> data, boolean isJiaoFeng, MatchViewModel matchViewModel) {
        super(R.layout.item_match_analysis, data);
        this.isJiaoFeng = isJiaoFeng;
        this.matchViewModel = matchViewModel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchWrap bean) {
        // Both branches set visibility because rows are recycled; setting it in only one would let
        // a hidden header carry over to another row.
        if (isJiaoFeng) {
            baseViewHolder.getView(R.id.ll_team_info).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_team_info).setVisibility(View.VISIBLE);
            CommonImageLoader.load(bean.teamLogo, (ImageView) baseViewHolder.getView(R.id.iv_team_flag));
            baseViewHolder.setText(R.id.tv_team_name, bean.teamName);
        }
        // A null or empty summary hides the label, so a recycled row never shows another row's
        // text.
        if (TextUtils.isEmpty(bean.scoreDesc)) {
            baseViewHolder.getView(R.id.tv_team_score_desc).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_team_score_desc).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_team_score_desc, bean.scoreDesc);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_list);
        List<MatchAnalysisResponse.MatchBean> dataList = bean.filterData;
        SubAdapter adapter = new SubAdapter(dataList, bean.teamId);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // dataList is the same list the sub-adapter was built from, so the tapped position
                // maps to the right match id.
                JumpHelper.jump2MatchDetail((Activity) view.getContext(), matchViewModel.ballType, dataList.get(position).id);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    class SubAdapter extends BaseQuickAdapter<MatchAnalysisResponse.MatchBean, BaseViewHolder> {

        /**
         * Holds the wrapper's teamId, and convert compares it with each match's home team id to
         * decide which side is the listed team.
         */
        private CharSequence homeTeamId;

        public SubAdapter(List<MatchAnalysisResponse.MatchBean> data, CharSequence homeTeamId) {
            super(R.layout.item_match_analysis_sub, data);
            this.homeTeamId = homeTeamId;
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchAnalysisResponse.MatchBean item) {
            helper.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy/MM/dd", (long) item.matchTime * 1000));
            helper.setText(R.id.tv_season_name, item.competition.name);
            CommonImageLoader.load(((TeamEntity) item.homeTeam).logo, (ImageView) helper.getView(R.id.iv_home_team_flag));
            CommonImageLoader.load(((TeamEntity) item.awayTeam).logo, (ImageView) helper.getView(R.id.iv_away_team_flag));
            helper.setText(R.id.tv_home_team_name, ((TeamEntity) item.homeTeam).name);
            helper.setText(R.id.tv_away_team_name, ((TeamEntity) item.awayTeam).name);

            // Index 1 of each score list is shown as half time and index 0 as full time. Every
            // list needs at least two entries, and seven when the full-time scores are level.
            helper.setText(R.id.tv_home_team_ht, "" + item.homeScores.get(1));
            helper.setText(R.id.tv_away_team_ht, "" + item.awayScores.get(1));

            helper.setText(R.id.tv_home_team_ft, "" + item.homeScores.get(0));
            helper.setText(R.id.tv_away_team_ft, "" + item.awayScores.get(0));

            // If teamId matches neither side, the team is treated as the away side.
            boolean isHomeMatches = TextUtils.equals(((TeamEntity) item.homeTeam).id, homeTeamId);
            int currTeamScore = (isHomeMatches ? item.homeScores : item.awayScores).get(0);
            int oppTeamScore = (isHomeMatches ? item.awayScores : item.homeScores).get(0);

            // For example, if the team is away and the score is home 1, away 2, then currTeamScore
            // is 2 against 1 and the win icon is shown.
            if (currTeamScore > oppTeamScore) {
                helper.setImageResource(R.id.iv_match_result, R.drawable.icon_match_w);
            } else if (currTeamScore == oppTeamScore) {
                //平局


                int currTeamScoreOvertime = (isHomeMatches ? item.homeScores : item.awayScores).get(6);
                int oppTeamScoreOvertime = (isHomeMatches ? item.awayScores : item.homeScores).get(6);

                // When the full-time scores are level, the index-6 scores are added in brackets
                // only if either is non-zero, giving for example "1(4)" and "1(3)".
                if (currTeamScoreOvertime != 0 || oppTeamScoreOvertime != 0) {
                    helper.setText(R.id.tv_home_team_ft, item.homeScores.get(0) + "(" + item.homeScores.get(6) + ")");
                    helper.setText(R.id.tv_away_team_ft, item.awayScores.get(0) + "(" + item.awayScores.get(6) + ")");
                }


                // The tie is decided by the index-6 scores, and when both are zero the result is a
                // draw.
                if (currTeamScoreOvertime > oppTeamScoreOvertime) {
                    helper.setImageResource(R.id.iv_match_result, R.drawable.icon_match_w);
                } else if (currTeamScoreOvertime == oppTeamScoreOvertime) {
                    helper.setImageResource(R.id.iv_match_result, R.drawable.icon_match_d);
                } else {
                    helper.setImageResource(R.id.iv_match_result, R.drawable.icon_match_l);
                }


            } else {
                helper.setImageResource(R.id.iv_match_result, R.drawable.icon_match_l);
            }
        }
    }


    /**
     * Row model for both analysis adapters. The last-match adapter reads filterData, scoreDesc and
     * teamId, while the future-match adapter reads data.
     */
    public static class MatchWrap {
        public String teamLogo;
        public String teamName;
        public List<MatchAnalysisResponse.MatchBean> filterData;
        public List<MatchAnalysisResponse.MatchBean> data;
        public String scoreDesc;
        public String teamId;
    }
}
