/*
 * Renders a standings section for a match's competition. Each Table row shows the competition logo
 * and name, with a nested RecyclerView whose MatchStandingSubAdapter lists that table's
 * RankRowEntity rows. setCompetitionInfo must succeed, with a view model whose headerResponse is
 * set, before any row is bound, since convert and the sub adapter read the competition, home team
 * and away team from it. setType picks the overall, home or away columns, and the sub adapter
 * built on each bind carries that choice. Tapping a team row opens team detail with the view
 * model's ballType and that row's teamId.
 */
package com.pelrorex.app.ui.match.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.RankRowEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.ui.match.vm.MatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class MatchStandingAdapter extends BaseQuickAdapter<GetCompetitionStandingResponse.Table, BaseViewHolder> {

    private String competitionLogo;
    private String competitionName;
    // 0：总 1:主 2:客
    private int type;
    private MatchViewModel matchViewModel;
    public MatchStandingAdapter(List<GetCompetitionStandingResponse.Table> data) {
        super(R.layout.item_league_standing, data);
    }
    /**
     * Takes effect only for rows bound afterwards, since the value is handed to a new sub adapter
     * inside convert; rows already bound keep their columns until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final GetCompetitionStandingResponse.Table entity) {
        CommonImageLoader.loadCircle(competitionLogo, (ImageView) holder.getView(R.id.iv_league_logo));
        int svt = matchViewModel.headerResponse.competition.type;
        holder.setText(R.id.tv_league_type, matchViewModel.headerResponse.competition.name);
        RecyclerView mRecyclerView = holder.getView(R.id.rv_list);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        mRecyclerView.setNestedScrollingEnabled(false);
        MatchStandingSubAdapter subAdapter = new MatchStandingSubAdapter(entity.rows, type, matchViewModel);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes entity.rows, the same list the sub adapter was given, so the
                // tapped row's teamId is sent.
                JumpHelper.jump2TeamDetail((Activity) view.getContext(),matchViewModel.ballType, entity.rows.get(position).teamId);
            }
        });
        mRecyclerView.setAdapter(subAdapter);
    }

    public void setCompetitionInfo(MatchViewModel viewModel) {
        // With no headerResponse, nothing is stored and matchViewModel stays unset; convert reads
        // through matchViewModel, so a successful call must come before binding.
        if (viewModel.headerResponse == null) { return; }
        this.competitionLogo = viewModel.headerResponse.competition.logo;
        this.competitionName = viewModel.headerResponse.competition.name;
        this.matchViewModel = viewModel;
    }

    /**
     * 积分榜详情
     */
    static class MatchStandingSubAdapter extends BaseQuickAdapter<RankRowEntity, BaseViewHolder> {
        /**
         * Copied from the outer adapter at construction, so the column set is fixed for the life
         * of this list.
         */
        private int type;
        private MatchViewModel matchViewModel;

        public MatchStandingSubAdapter(List<RankRowEntity> data, int type, MatchViewModel matchViewModel) {
            super(R.layout.item_league_standing_sub, data);
            this.type = type;
            this.matchViewModel = matchViewModel;
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder holder, RankRowEntity entity) {
            // The serial number is the row's list position found by indexOf plus one, so the first
            // row shows 1.
            holder.setText(R.id.tv_serial_no, (getData().indexOf(entity) + 1) + "");
            if (entity.team != null) {
                holder.setText(R.id.tv_name, entity.team.name);

                // 主队 | 客队 颜色标记
                if (TextUtils.equals(entity.team.name, matchViewModel.headerResponse.homeTeam.name)) {
                    holder.setBackgroundColor(R.id.ll_team, UtilManager.getContext().getColor(R.color.color_c7e4fd));
                } else if (TextUtils.equals(entity.team.name, matchViewModel.headerResponse.awayTeam.name)) {
                    holder.setBackgroundColor(R.id.ll_team, UtilManager.getContext().getColor(R.color.color_f7eccb));
                } else {
                    holder.setBackgroundColor(R.id.ll_team, UtilManager.getContext().getColor(R.color.white));
                }

                ImageView imageView = holder.getView(R.id.iv_item);
                Glide.with(imageView).load(entity.team.logo).into(imageView);
            }
            // type chooses which stats fill the six columns: total, won, drawn, lost, goals
            // for-against and points. For example, goals 45 and goalsAgainst 20 show as "45-20".
            // Any other type value leaves the columns as they were.
            if (type == 0) {
                holder.setText(R.id.tv_num_1, "" + entity.total);
                holder.setText(R.id.tv_num_2, "" + entity.won);
                holder.setText(R.id.tv_num_3, "" + entity.draw);
                holder.setText(R.id.tv_num_4, "" + entity.loss);
                holder.setText(R.id.tv_num_5, "" + entity.goals + "-" + entity.goalsAgainst);
                holder.setText(R.id.tv_num_6, "" + entity.points);
            } else if (type == 1) {
                holder.setText(R.id.tv_num_1, "" + entity.homeTotal);
                holder.setText(R.id.tv_num_2, "" + entity.homeWon);
                holder.setText(R.id.tv_num_3, "" + entity.homeDraw);
                holder.setText(R.id.tv_num_4, "" + entity.homeLoss);
                holder.setText(R.id.tv_num_5, "" + entity.homeGoals + "-" + entity.homeGoalsAgainst);
                holder.setText(R.id.tv_num_6, "" + entity.homePoints);
            } else if (type == 2) {
                holder.setText(R.id.tv_num_1, "" + entity.awayTotal);
                holder.setText(R.id.tv_num_2, "" + entity.awayWon);
                holder.setText(R.id.tv_num_3, "" + entity.awayDraw);
                holder.setText(R.id.tv_num_4, "" + entity.awayLoss);
                holder.setText(R.id.tv_num_5, "" + entity.awayGoals + "-" + entity.awayGoalsAgainst);
                holder.setText(R.id.tv_num_6, "" + entity.awayPoints);
            }
        }
    }
}
