/*
 * Binds the recent-match groups on the analysis page. Each outer row shows an optional team header
 * and score summary, then builds a new SubAdapter over that group's filterData for its nested
 * RecyclerView. SubAdapter shows each match with its date, competition, both teams, summed scores
 * and a win/draw/loss icon judged from the group's teamId. Tapping a nested row opens match detail
 * using the view model's ballType and that match's id.
 */
package com.pelrorex.app.ui.match.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.ui.match.vm.MatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class MatchBBAnalysisLastMatchAdapter extends BaseQuickAdapter<MatchAnalysisLastMatchAdapter.MatchWrap, BaseViewHolder> {

    /**
     * Fixed at construction; when true, every row hides the team header block, so teamLogo and
     * teamName are not read.
     */
    private boolean isJiaoFeng = false;
    /**
     * Supplies ballType for the match-detail jump, so it is read each time a nested row is
     * clicked.
     */
    private MatchViewModel matchViewModel;

    public MatchBBAnalysisLastMatchAdapter(List<MatchAnalysisLastMatchAdapter.MatchWrap> data, boolean isJiaoFeng, MatchViewModel vm) {
        super(R.layout.item_match_bb_analysis, data);
        this.isJiaoFeng = isJiaoFeng;
        matchViewModel = vm;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MatchAnalysisLastMatchAdapter.MatchWrap matchWrap) {
        if (isJiaoFeng) {
            holder.getView(R.id.ll_team_info).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_team_info).setVisibility(View.VISIBLE);
            CommonImageLoader.load(matchWrap.teamLogo, (ImageView) holder.getView(R.id.iv_team_flag));
            holder.setText(R.id.tv_team_name, matchWrap.teamName);
        }
        // A null or empty scoreDesc hides the summary line; visibility is set in both branches, so
        // a recycled row doesn't keep an old summary.
        if (!TextUtils.isEmpty(matchWrap.scoreDesc)) {
            holder.getView(R.id.tv_team_score_desc).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_team_score_desc, matchWrap.scoreDesc);
        } else {
            holder.getView(R.id.tv_team_score_desc).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        List<MatchAnalysisResponse.MatchBean> filterData = matchWrap.filterData;
        // A new SubAdapter is made on every bind, so the nested list always reflects this row's
        // filterData and teamId.
        SubAdapter subAdapter = new SubAdapter(filterData, matchWrap.teamId);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener reads from the same filterData list the SubAdapter was built with,
                // so position maps straight to the tapped match; the view's context is cast to
                // Activity for the jump.
                JumpHelper.jump2MatchDetail((Activity) view.getContext(), matchViewModel.ballType, filterData.get(position).id);
            }
        });
        recyclerView.setAdapter(subAdapter);
    }

    class SubAdapter extends BaseQuickAdapter<MatchAnalysisResponse.MatchBean, BaseViewHolder> {

        /**
         * Id of the team whose results this list judges; it may be either the home or the away
         * side in a given match.
         */
        private CharSequence homeTeamId;

        public SubAdapter(List<MatchAnalysisResponse.MatchBean> list, CharSequence homeTeamId) {
            super(R.layout.item_match_bb_analysis_sub, list);

            this.homeTeamId = homeTeamId;
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder holder, MatchAnalysisResponse.MatchBean entity) {
            // matchTime is in seconds; the cast to long happens before multiplying by 1000, so the
            // millisecond value is computed in long arithmetic.
            holder.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy/MM/dd", (long) entity.matchTime * 1000));
            holder.setText(R.id.tv_season_name, entity.competition.name);

            CommonImageLoader.load(entity.homeTeam.logo, (ImageView) holder.getView(R.id.iv_home_team_flag));
            CommonImageLoader.load(entity.awayTeam.logo, (ImageView) holder.getView(R.id.iv_away_team_flag));

            holder.setText(R.id.tv_home_team_name, entity.homeTeam.name);
            holder.setText(R.id.tv_away_team_name, entity.awayTeam.name);

            int homeScore = 0;
            int awayScore = 0;
            // Totals are sums of the per-period scores, e.g. home [20, 25, 18, 30] gives 93; an
            // empty list gives 0.
            for (Integer score : entity.homeScores) {
                homeScore += score;
            }
            for (Integer score : entity.awayScores) {
                awayScore += score;
            }
            holder.setText(R.id.tv_home_team_score, homeScore + "");
            holder.setText(R.id.tv_away_team_score, awayScore + "");
            // If the home team's id equals homeTeamId, the home total counts as ours; otherwise,
            // including when neither id matches, the away total does. With ours at 93 and theirs
            // at 88 the win icon shows, and equal totals show the draw icon.
            boolean isHomeTeam = TextUtils.equals(entity.homeTeam.id, homeTeamId);
            int mine = isHomeTeam ? homeScore : awayScore;
            int other = isHomeTeam ? awayScore : homeScore;
            if (mine > other) {
                holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_w);
            } else if (mine == other) {
                holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_d);
            } else {
                holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_l);
            }
        }
    }
}
