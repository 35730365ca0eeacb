/*
 * Gives survey fragments two helpers that each inflate a title-and-value row, one of them with an
 * image. Each helper returns the row detached, for the caller to add to a layout.
 */
package com.pelrorex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.CommonImageLoader;

public abstract class BaseSurveyFragment extends BaseFragment {

    //基础信息栏目
    protected View createBaseInfoItem(String title, String content) {
        // Inflated with a null parent, so the row is not attached and the root's layout parameters
        // from XML aren't applied until it is added to a container.
        View item = View.inflate(getContext(), R.layout.item_base_info, null);
        ((TextView) item.findViewById(R.id.tv_title)).setText(title);
        ((TextView) item.findViewById(R.id.tv_value)).setText(content);
        return item;
    }

    //基础信息栏目
    protected View createBaseInfoItem(String title, String content, String imgUrl) {
        View item = View.inflate(getContext(), R.layout.item_base_info_img, null);
        ((TextView) item.findViewById(R.id.tv_title)).setText(title);
        ((TextView) item.findViewById(R.id.tv_value)).setText(content);
        ImageView ivBase = item.findViewById(R.id.iv_base);
        CommonImageLoader.load(ivBase.getContext(), imgUrl, R.drawable.ic_default_common, ivBase);
        return item;
    }
}
