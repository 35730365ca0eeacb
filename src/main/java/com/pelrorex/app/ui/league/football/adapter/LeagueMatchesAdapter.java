/*
 * Shows a flat list of matches, one item_in_play_match row each, by passing every match to
 * MatchHelper.showItemData along with ballType.
 */
package com.pelrorex.app.ui.league.football.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class LeagueMatchesAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {


    /**
     * This field is public and can be changed; convert reads it at bind time, so it decides how
     * MatchHelper draws each row.
     */
    public String ballType = "football";

    public LeagueMatchesAdapter(List<MatchEntity> data) {
        super(R.layout.item_in_play_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchEntity item) {
        MatchHelper.showItemData(helper, item, ballType);
    }
}
