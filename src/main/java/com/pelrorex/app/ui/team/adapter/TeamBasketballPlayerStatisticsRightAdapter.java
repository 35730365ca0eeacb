/*
 * Binds ranked basketball player statistics rows: a 1-based serial number, the player's circular
 * avatar and name, and the value that arrives already formatted in the item's propertyShowValue.
 * The team label is hidden on every row.
 */
package com.pelrorex.app.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamPlayerStatisticsResponse;

import java.util.List;

public class TeamBasketballPlayerStatisticsRightAdapter extends BaseQuickAdapter<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem, BaseViewHolder> {

    private String property;

    public TeamBasketballPlayerStatisticsRightAdapter(List<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem> data) {
        super(R.layout.item_team_player_statistics_right, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem item) {
        PlayerEntity player = item.player;
        // The serial is the item's index in the adapter data plus one, so the first item shows "1"
        // and the fifth shows "5".
        helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));
        //球员头像
        CommonImageLoader.loadCircle(player.logo, (ImageView) helper.getView(R.id.iv_logo));
        //球员姓名
        helper.setText(R.id.tv_player_name, player.name);
        // Shows the value from the response as it is, whereas TeamPlayerStatisticsRightAdapter
        // looks its value up by property name.
        helper.setText(R.id.tv_value, item.propertyShowValue);
        helper.getView(R.id.tv_player_team).setVisibility(View.GONE);
    }


    public void setProperty(String property) {
        this.property = property;
    }
}
