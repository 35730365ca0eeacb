/*
 * Lists a team's honors. Each row shows the trophy logo, the honor name, the seasons in which it
 * was won joined into one comma-separated line, and the count.
 */
package com.pelrorex.app.ui.team.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.team.GetTeamRankResponse;

import java.util.List;

public class TeamChampionshipsAdapter extends BaseQuickAdapter<GetTeamRankResponse.Honor, BaseViewHolder> {

    public TeamChampionshipsAdapter(List<GetTeamRankResponse.Honor> list) {
        super(R.layout.item_team_championships, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetTeamRankResponse.Honor item) {
        //logo
        CommonImageLoader.load(item.logo, (ImageView) holder.getView(R.id.iv_logo));
        //荣誉名称
        holder.setText(R.id.tv_honor_name, item.honorName);
        //赛季列表
        String season = "";
        // Adds ", " after every season except the last; e.g. ["2019", "2021", "2022"] gives "2019,
        // 2021, 2022", and an empty list leaves the text empty.
        for (int i = 0; i < item.seasons.size(); i++) {
            season = season + item.seasons.get(i);
            if (i != item.seasons.size() - 1) {
                season = season + ", ";
            }
        }
        holder.setText(R.id.tv_seasons, season);
        //荣誉数量
        holder.setText(R.id.tv_count, item.count + "");
    }

}
