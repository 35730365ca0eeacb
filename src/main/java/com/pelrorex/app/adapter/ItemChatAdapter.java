/*
 * Binds chat messages to rows of the item_chat layout, each showing the sender's avatar as a
 * circle and one line of text with the sender name in colour before the message.
 */
package com.pelrorex.app.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.ball.third.util.BaseImageHelper;
import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.response.match.GetMatchChatListResponse;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ItemChatAdapter extends BaseQuickAdapter<GetMatchChatListResponse.MessagesBean, BaseViewHolder> {

    public ItemChatAdapter(List<GetMatchChatListResponse.MessagesBean> data) {
        super(R.layout.item_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMatchChatListResponse.MessagesBean item) {
        try {
            BaseImageHelper.loadAvatarCircleImage((ImageView) helper.getView(R.id.iv_avatar), item.user.avatar);
            // Name and message are URL-decoded as UTF-8, the name is wrapped in a #0c7eda font tag
            // with a full-width colon, and Html.fromHtml parses the whole string, so markup in the
            // message renders too.
            helper.setText(R.id.tv_content, Html.fromHtml("<font color='#0c7eda'>" + URLDecoder.decode(item.user.name, StandardCharsets.UTF_8.name()) + "：</font>" + URLDecoder.decode(item.message, StandardCharsets.UTF_8.name())));
        } catch (Exception e) {
            // A failure here is only logged, and the row keeps whatever its views already held.
            e.printStackTrace();
        }
    }
}
