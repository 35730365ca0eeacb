/*
 * Side menu of statistic categories in which each Integer item is a string resource id shown as
 * localized text. The row at selectedIndex is drawn bold in blue on white, and the other rows in
 * normal grey on a light background.
 */
package com.pelrorex.app.ui.team.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.StringLanguageUtil;

import java.util.List;

public class TeamPlayerStatisticsLeftAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int selectedIndex = 0;

    public TeamPlayerStatisticsLeftAdapter(List<Integer> list) {
        super(R.layout.item_team_player_statistics_left, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        tvTypeName.setText(StringLanguageUtil.getString(item.intValue()));
        // Selection is matched through indexOf, the first position that holds an equal Integer;
        // e.g. selectedIndex 1 highlights the second row.
        if (getData().indexOf(item) == selectedIndex) {
            tvTypeName.setTextColor(getContext().getColor(R.color.color_1d7cc7));
            tvTypeName.setBackgroundColor(getContext().getColor(R.color.white));
            tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTypeName.setTextColor(getContext().getColor(R.color.color_666666));
            tvTypeName.setBackgroundColor(getContext().getColor(R.color.color_e4e8ee));
            tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Only stores the index; rows keep their old colors until they are bound again, so a notify
     * call is needed to show the change.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
