/*
 * Shows a row of day and date cells and highlights the one whose position matches the stored
 * selection. setSelect changes that selection and rebinds all cells, so the previous cell loses
 * its highlight and the new one gains it.
 */
package com.pelrorex.app.ui.main.home.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.pelrorex.app.bean.vo.HomeWeekVo;

import java.util.List;

public class HomeWeekAdapter extends BaseQuickAdapter<HomeWeekVo, BaseViewHolder> {

    /**
     * -1 matches no position, so no cell is highlighted until setSelect is called.
     */
    int selectedPosition = -1;

    public HomeWeekAdapter(List<HomeWeekVo> data) {
        super(R.layout.item_home_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWeekVo item) {
        helper.setText(R.id.tv_item_week_day, item.day);
        helper.setText(R.id.tv_item_week_date, item.date);

        // The position is looked up from the item itself, so the highlight follows the list index
        // of the item.
        if (getItemPosition(item) == selectedPosition) {
            helper.setTextColor(R.id.tv_item_week_day, UtilManager.getContext().getColor(R.color.color_1e80c4));
            helper.setTextColor(R.id.tv_item_week_date, UtilManager.getContext().getColor(R.color.color_1e80c4));
            // Both branches set the colours and the background, so a recycled cell never keeps the
            // highlight of another position.
            helper.setBackgroundResource(R.id.ll_item_week, R.drawable.shape_home_week_select);
        } else {
            helper.setTextColor(R.id.tv_item_week_day, UtilManager.getContext().getColor(R.color.color_696969));
            helper.setTextColor(R.id.tv_item_week_date, UtilManager.getContext().getColor(R.color.color_696969));
            helper.setBackgroundResource(R.id.ll_item_week, R.color.res_white);
        }
    }

    public void setSelect(int position) {
        selectedPosition = position;

        // Rebinding the whole list redraws the old and new selected cells together.
        notifyDataSetChanged();
    }
}
