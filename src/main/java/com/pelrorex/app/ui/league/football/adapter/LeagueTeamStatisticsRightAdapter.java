/*
 * Fills the right-hand rows of a team statistics table with a rank, a circular team logo, the team
 * name and a display value already prepared on each item. The rank is the item's position in the
 * adapter's data plus one.
 */
package com.pelrorex.app.ui.league.football.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.competition.GetCompetitionTeamStatisticsResponse;

import java.util.List;

public class LeagueTeamStatisticsRightAdapter extends BaseQuickAdapter<GetCompetitionTeamStatisticsResponse.TeamStatisticsBean, BaseViewHolder> {

    private String property;

    public LeagueTeamStatisticsRightAdapter(List<GetCompetitionTeamStatisticsResponse.TeamStatisticsBean> data) {
        super(R.layout.item_league_team_statistics_right, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCompetitionTeamStatisticsResponse.TeamStatisticsBean item) {
        // team is read without a null check, so every item needs a non-null team before it is
        // bound.
        GetCompetitionTeamStatisticsResponse.TeamStatisticsBean.TeamBean team = item.team;
        int position = getData().indexOf(item);
        helper.setText(R.id.tv_serial_no, "" + (position + 1));

        //显示logo
        CommonImageLoader.loadCircle(team.logo, (ImageView) helper.getView(R.id.iv_logo));
        //显示球队名称
        helper.setText(R.id.tv_team_name, team.name);
        // If setting the value text fails, the exception is printed and skipped, and the rest of
        // the row stays bound.
        try {
            //对应的value
            helper.setText(R.id.tv_value, item.propertyShowValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置对应的展示属性
     */
    public void setProperty(String property) {
        this.property = property;
    }
}
