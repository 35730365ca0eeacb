/*
 * Lists a team's transfers in or out, with the direction fixed at construction by isTransferIn.
 * Each row shows the player's avatar and name, the transfer date, the other team and a price text
 * built from the transfer type. The other team is the source club for transfers in and the
 * destination club for transfers out.
 */
package com.pelrorex.app.ui.team.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.List;

public class TransferAdapter extends BaseQuickAdapter<GetTransfersResponse.TeamTransfersDTO.TransferDTO, BaseViewHolder> {

    private boolean isTransferIn;

    public TransferAdapter(List<GetTransfersResponse.TeamTransfersDTO.TransferDTO> data, boolean isTransferIn) {
        super(R.layout.item_team_transfer, data);
        this.isTransferIn = isTransferIn;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTransfersResponse.TeamTransfersDTO.TransferDTO item) {
        //球员头像
        CommonImageLoader.load(getContext(), item.player.logo, R.drawable.ig_score_default, (ImageView) helper.getView(R.id.iv_player_avatar));
        //球员姓名
        helper.setText(R.id.tv_player_name, item.player.name);
        //转会日期
        helper.setText(R.id.tv_date, DateTimeHelper.getMDY(item.transferTime * 1000L));
        //转会球队
        helper.setText(R.id.tv_transfer_team, isTransferIn ? item.fromTeam.name : item.toTeam.name);
        String price = "";
        // Any type other than 1, 2, 3 or 7 leaves the price empty. For type 3, a non-zero fee puts
        // transferDesc in front of the transfer label with no separator, and a zero fee shows the
        // label alone.
        switch (item.transferType) {
            //租借;
            case 1:
                price = price +  StringLanguageUtil.getString(R.string.loan);
                break;
            //租借结束;
            case 2:
                price = price + StringLanguageUtil.getString(R.string.end_of_loan);
                break;
            //转会;
            case 3:
                if (item.transferFee != 0) {
                    price = price + item.transferDesc;
                }
                price = price + StringLanguageUtil.getString(R.string.transfer);
                break;
            //签约;
            case 7:
                price = price + StringLanguageUtil.getString(R.string.signed);
                break;
        }
        helper.setText(R.id.tv_price, price);
    }


}
