/*
 * Shows a player's transfer history, one row per TransferEntity, with the date, a description, and
 * the teams moved from and to. Each side is filled on its own, so a row can show one team next to
 * a blank side.
 */
package com.pelrorex.app.ui.player.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.entity.TransferEntity;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.List;

public class PlayerTransferHistoryAdapter extends BaseQuickAdapter<TransferEntity, BaseViewHolder> {

    public PlayerTransferHistoryAdapter(List<TransferEntity> data) {
        super(R.layout.item_player_transfer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferEntity item) {
        // Multiplying by 1000L reads transferTime as seconds and passes it on as milliseconds. The
        // long literal makes the product a long, so 1600000000 seconds becomes 1600000000000
        // without int overflow.
        helper.setText(R.id.tv_date, DateTimeHelper.getMDY(item.transferTime*1000L));
        helper.setText(R.id.tv_market_value_item, item.transferDesc);
        ImageView ivFrom = helper.getView(R.id.iv_from);
        ImageView ivTo = helper.getView(R.id.iv_to);
        // A null team clears that side's name and shows the default logo.
        if (item.fromTeam != null) {
            // fromTeam and toTeam are cast to TeamEntity, so any non-null value must be one.
            helper.setText(R.id.tv_from, ((TeamEntity) item.fromTeam).name);
            CommonImageLoader.loadCircle(ivFrom.getContext(), ((TeamEntity) item.fromTeam).logo, R.drawable.ic_default_common, ivFrom);
        } else {
            helper.setText(R.id.tv_from, "");
            ivFrom.setImageResource(R.drawable.ic_default_common);
        }
        if (item.toTeam != null) {
            helper.setText(R.id.tv_to, ((TeamEntity) item.toTeam).name);
            CommonImageLoader.loadCircle(ivFrom.getContext(), ((TeamEntity) item.toTeam).logo, R.drawable.ic_default_common, ivTo);
        } else {
            helper.setText(R.id.tv_to, "");
            ivTo.setImageResource(R.drawable.ic_default_common);
        }
    }
}
