/*
 * Shows strings as rows and marks the row at the stored selected index as selected, starting with
 * the first row.
 */
package com.pelrorex.app.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ItemPeiLvTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectIndex = 0;

    public ItemPeiLvTypeAdapter(List<String> data) {
        super(R.layout.item_pei_lv_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        // The position comes from indexOf, so if a string appears twice, both rows take the first
        // one's position.
        int position = getData().indexOf(item);
        if (position == selectIndex) {
            helper.getView(R.id.tv_type).setSelected(true);
        } else {
            helper.getView(R.id.tv_type).setSelected(false);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index; rows change state once the adapter rebinds them.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
