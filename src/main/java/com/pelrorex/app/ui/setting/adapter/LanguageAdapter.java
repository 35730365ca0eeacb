/*
 * Shows language names and marks one row as selected with an icon. selectPosition holds that row,
 * with -1 meaning no row, and setSelectPosition redraws the whole list so the old mark is cleared.
 */
package com.pelrorex.app.ui.setting.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.setting.SettingLanguageVo;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<SettingLanguageVo, BaseViewHolder> {
    public int selectPosition = -1;

    public LanguageAdapter(List<SettingLanguageVo> data) {
        super(R.layout.item_setting_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingLanguageVo item) {
        helper.setText(R.id.tv_item_title, item.language);
        // Compares the item's adapter position with the stored selection; e.g. selectPosition 2
        // shows the icon only on the third row.
        if (getItemPosition(item) == selectPosition) {
            helper.setVisible(R.id.iv_language, true);
        } else {
            helper.setVisible(R.id.iv_language, false);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

}
