/*
 * Binds one ranked player row in the league player statistics list. It shows rank, avatar, player
 * name, team and the value of the chosen statistic. That value comes from propertyValue on each
 * item, so rows must be sorted and have that value set before being displayed.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse2;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

public class LeaguePlayerStatisticsRightAdapter extends BaseQuickAdapter<GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic, BaseViewHolder> {
    public int propertyPosition;

    public LeaguePlayerStatisticsRightAdapter(List<GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic> data) {
        super(R.layout.item_team_player_statistics_right, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetBasketCompetitionPlayerStatisticsResponse2.PlayStatistic item) {
        PlayerEntity player = item.player;
        // The rank is the item's list position plus one, so a list sorted highest first shows the
        // leader as 1.
        helper.setText(R.id.tv_serial_no, getData().indexOf(item) + 1 + "");
        CommonImageLoader.loadCircle(player.logo, (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_player_name, player.name);
        helper.setText(R.id.tv_player_team, item.team.name);

        int position = getData().indexOf(player);
        // Shows only propertyValue, which is set and sorted before the data reaches this adapter.
        helper.setText(R.id.tv_value, NumberUtil.get1Dot(item.propertyValue) + "");
    }
}
