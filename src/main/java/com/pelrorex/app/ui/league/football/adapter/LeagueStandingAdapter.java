/*
 * Shows standings tables. Each table has the competition logo, a league or group label, and a
 * nested list of ranked team rows, and tapping a row opens that team's detail. setCompetitionInfo
 * supplies the logo and competition type that every table reads while it is bound. The public type
 * field chooses whether rows show overall, home or away numbers. Each bind creates a new
 * LeagueStandingSubAdapter for the table's rows and copies type into it.
 */
package com.pelrorex.app.ui.league.football.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.RankRowEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class LeagueStandingAdapter extends BaseQuickAdapter<GetCompetitionStandingResponse.Table, BaseViewHolder> {

    public int type;//  0：总   1：主  2：客
    public String ballType;
    /**
     * This is set only through setCompetitionInfo. A value of 1 labels every table as a league,
     * and any other value labels it by group letter.
     */
    private int competitionType;
    private String competitionLogo;

    public LeagueStandingAdapter(List<GetCompetitionStandingResponse.Table> data, String ballType) {
        super(R.layout.item_league_standing, data);
        this.ballType = ballType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompetitionStandingResponse.Table item) {
        //显示赛事头像
        CommonImageLoader.loadCircle(competitionLogo, (ImageView) helper.getView(R.id.iv_league_logo));
        String typeText = "";
        if (competitionType == 1) {
            typeText = StringLanguageUtil.getString(R.string.league);
        } else {
            int index = getData().indexOf(item);
            // 分组编号转为字母：1 -> A
            typeText = StringLanguageUtil.getString(R.string.group_letter, "" + (char) ((int) 'A' + item.group - 1));
        }
        helper.setText(R.id.tv_league_type, typeText);

        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        recyclerView.setNestedScrollingEnabled(false);
        LeagueStandingSubAdapter adapter = new LeagueStandingSubAdapter(item.rows);
        // The type is copied when the table is bound, so a later change to this.type shows only in
        // tables that are bound again after the change.
        adapter.type = this.type;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes item.rows, the list given to the inner adapter, so it gives
                // the tapped team's id. The context must be an Activity for the cast.
                JumpHelper.jump2TeamDetail((Activity) recyclerView.getContext(), ballType, item.rows.get(position).teamId);
            }
        });
    }

    static class LeagueStandingSubAdapter extends BaseQuickAdapter<RankRowEntity, BaseViewHolder> {

        public int type = 0;

        public LeagueStandingSubAdapter(List<RankRowEntity> data) {
            super(R.layout.item_league_standing_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankRowEntity item) {
            // The rank is the row's first index in this table plus one, so numbering starts again
            // at 1 in each table.
            helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));
            // team is cast to TeamEntity. A null team clears the name and logo.
            if (item.team != null) {
                helper.setText(R.id.tv_name, ((TeamEntity) item.team).name);
                ImageView imageView = helper.getView(R.id.iv_item);
                Glide.with(imageView).load(((TeamEntity) item.team).logo).into(imageView);
            } else {
                helper.setText(R.id.tv_name, "");
                ImageView imageView = helper.getView(R.id.iv_item);
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
            // Any type other than 0, 1 or 2 leaves the six number cells as they are.
            if (type == 0) {
                helper.setText(R.id.tv_num_1, item.total + "");
                helper.setText(R.id.tv_num_2, item.won + "");
                helper.setText(R.id.tv_num_3, item.draw + "");
                helper.setText(R.id.tv_num_4, item.loss + "");
                // Goals for and goals against are joined with a dash; for example, 25 scored and
                // 10 conceded gives 25-10.
                helper.setText(R.id.tv_num_5, item.goals + "-" + item.goalsAgainst);
                helper.setText(R.id.tv_num_6, item.points + "");
            } else if (type == 1) {
                helper.setText(R.id.tv_num_1, item.homeTotal + "");
                helper.setText(R.id.tv_num_2, item.homeWon + "");
                helper.setText(R.id.tv_num_3, item.homeDraw + "");
                helper.setText(R.id.tv_num_4, item.homeLoss + "");
                helper.setText(R.id.tv_num_5, item.homeGoals + "-" + item.homeGoalsAgainst);
                helper.setText(R.id.tv_num_6, item.homePoints + "");
            } else if (type == 2) {
                helper.setText(R.id.tv_num_1, item.awayTotal + "");
                helper.setText(R.id.tv_num_2, item.awayWon + "");
                helper.setText(R.id.tv_num_3, item.awayDraw + "");
                helper.setText(R.id.tv_num_4, item.awayLoss + "");
                helper.setText(R.id.tv_num_5, item.awayGoals + "-" + item.awayGoalsAgainst);
                helper.setText(R.id.tv_num_6, item.awayPoints + "");
            }
        }
    }

    /**
     * 设置赛事的基本信息
     */
    public void setCompetitionInfo(String competitionLogo, int competitionType) {
        // Call this before the tables are bound, because convert reads both values on every bind.
        // Until then the logo is null and the type is 0, which gives group letters.
        this.competitionLogo = competitionLogo;
        this.competitionType = competitionType;
    }
}
