/*
 * Binds each competition in the list it is given to one row of item_search_competition. convert
 * writes the name into the row's text view and hands the icon URL and the row's image view to
 * CommonImageLoader.
 */
package com.pelrorex.app.ui.search.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

/**
 * 搜索结果: one competition per row, logo and name.
 */
public class SearchCompetitionAdapter extends BaseQuickAdapter<SimpleCompetitionEntity, BaseViewHolder> {

    /**
     * The list is passed straight to the base class; the caller keeps it and edits it.
     */
    public SearchCompetitionAdapter(List<SimpleCompetitionEntity> data) {
        super(R.layout.item_search_competition, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleCompetitionEntity item) {
        holder.setText(R.id.tv_search_competition_name, item.name);
        CommonImageLoader.load(item.icon, (ImageView) holder.getView(R.id.iv_search_competition_logo));
    }
}
