/*
 * Shows basketball standings as one card per table. Each card has the competition logo, the table
 * name and a nested list of team rows. The outer adapter builds a new sub-adapter for each card on
 * every bind and wires its row taps to the team detail screen using ballType. setCompetitionInfo
 * must be called before binding so the logo is available.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

public class LeagueBasketStandingAdapter extends BaseQuickAdapter<GetBasketballCompetitionStandingResponse.Table, BaseViewHolder> {
    private String competitionLogo;
    private int competitionType;
    public String ballType;

    public LeagueBasketStandingAdapter(List<GetBasketballCompetitionStandingResponse.Table> list) {
        super(R.layout.item_league_standing_basketball, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetBasketballCompetitionStandingResponse.Table item) {
        ImageView ivLeagueLogo = helper.getView(R.id.iv_league_logo);
        CommonImageLoader.loadCircle(competitionLogo, ivLeagueLogo);
        helper.setText(R.id.tv_league_type, item.name);

        RecyclerView rvList = helper.getView(R.id.rv_list);
        // Turning off nested scrolling lets the inner list scroll with the outer one instead of on
        // its own.
        rvList.setNestedScrollingEnabled(false);
        // A new sub-adapter is created on each bind, so a recycled card never keeps another
        // table's rows.
        LeagueStandingSubAdapter adapter = new LeagueStandingSubAdapter(item.standings);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The nested list's context is cast to Activity, so this adapter must be used in
                // an Activity-hosted view; the position indexes item.standings, the list the
                // sub-adapter shows.
                JumpHelper.jump2TeamDetail((Activity) rvList.getContext(), ballType, item.standings.get(position).team_id);
            }
        });
    }

    /**
     * Stores values read when cards are bound; call it before the data is shown, or each card's
     * logo loads with a null path.
     */
    public void setCompetitionInfo(String competitionLogo, int competitionType) {
        this.competitionLogo = competitionLogo;
        this.competitionType = competitionType;
    }

    static class LeagueStandingSubAdapter extends BaseQuickAdapter<GetBasketballCompetitionStandingResponse.StandingEntity, BaseViewHolder> {
        public LeagueStandingSubAdapter(List<GetBasketballCompetitionStandingResponse.StandingEntity> list) {
            super(R.layout.item_league_standing_sub_basketball, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GetBasketballCompetitionStandingResponse.StandingEntity item) {
            // The rank is the item's position in the list plus one, so rows must already be in
            // standing order.
            helper.setText(R.id.tv_serial_no, getData().indexOf(item) + 1 + "");
            helper.setText(R.id.tv_name, item.team.name);
            ImageView ivItem = helper.getView(R.id.iv_item);
            Glide.with(ivItem).load(item.team.logo).into(ivItem);


            helper.setText(R.id.tv_num_1, item.won + "");
            helper.setText(R.id.tv_num_2, item.lost + "");
            // won_rate is scaled by 100 before formatting, so 0.625 becomes 62.5.
            helper.setText(R.id.tv_num_3, NumberUtil.get1Dot(100.0 * item.won_rate) + "");
            // A positive streak shows as a win run, for example 3 gives "W3"; zero or negative
            // shows as a loss run, for example -2 gives "L2" and 0 gives "L0".
            helper.setText(R.id.tv_num_4, item.streaks > 0 ? "W" + item.streaks : "L" + Math.abs(item.streaks));
            helper.setText(R.id.tv_num_5, item.game_back);
        }
    }


}
