/*
 * Fills the right-hand rows of a player statistics table with a rank number, a circular player
 * logo, the player name, the team name and a display value already prepared on each item. The rank
 * comes from each item's place in the adapter's data, so the order of the data decides the rank
 * shown.
 */
package com.pelrorex.app.ui.league.football.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;

import java.util.List;

public class LeaguePlayerStatisticsRightAdapter extends BaseQuickAdapter<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean, BaseViewHolder> {

    private String property;
    boolean needPer;

    public LeaguePlayerStatisticsRightAdapter(List<GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean> data) {
        super(R.layout.item_team_player_statistics_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean item) {
        GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean.PlayerBean player = item.player;
        // indexOf returns the first equal item, so the rank is the list position plus one; for
        // example, the third item shows 3. Each bind scans the list from the start.
        helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));

        //显示logo
        CommonImageLoader.loadCircle(UtilManager.getContext(), player.logo, R.drawable.ic_default_common, (ImageView) helper.getView(R.id.iv_logo));
        //显示球员姓名
        helper.setText(R.id.tv_player_name, player.name);
        //所属球队
        helper.setText(R.id.tv_player_team, item.team != null ? item.team.name : "");
        //对应的value
        try {
            // The value text is taken as it is from the item, and any exception while setting it
            // is printed and the rest of the row stays bound.
            helper.setText(R.id.tv_value, item.propertyShowValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置对应的展示属性
     */
    public void setProperty(String property, boolean needPer) {
        this.property = property;
        this.needPer = needPer;
    }
}
