/*
 * Binds team statistics rows. Each row shows a one-based rank, the team's circular logo, the
 * team's name and the statistic value as formatted by NumberUtil.get1Dot.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

public class LeagueTeamStatisticsRightAdapter extends BaseQuickAdapter<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean, BaseViewHolder> {

    private int leftPosition;

    public LeagueTeamStatisticsRightAdapter(List<GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean> data) {
        super(R.layout.item_league_team_statistics_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean item) {
        // The team is used without a null check, so every bean must carry a team.
        TeamEntity entity = item.team;
        // The rank is the item's place in the adapter data plus one, so the third item shows 3.
        // indexOf returns the first equal element, so items that compare equal all show the first
        // one's rank.
        helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));
        CommonImageLoader.loadCircle(entity.logo, (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_team_name, entity.name);
        helper.setText(R.id.tv_value, "" + NumberUtil.get1Dot(item.propertyValue));
    }


    public void setProperty(int leftPosition) {
        this.leftPosition = leftPosition;
    }

}
