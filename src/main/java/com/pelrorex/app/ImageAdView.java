/*
 * Shows a banner image inside a RelativeLayout and exposes the image for callers to fill. A close
 * button starts hidden and, when clicked, hides this whole view.
 */
package com.pelrorex.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.app.R;

public class ImageAdView extends RelativeLayout {

    private ImageView ivBanner, ivBannerClose;

    public ImageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with this view as parent and attached, so the layout's views become children of
        // this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_ad, this);
        ivBanner = findViewById(R.id.iv_banner);
        ivBannerClose = findViewById(R.id.iv_banner_close);
        //关闭按钮默认不显示，点击时隐藏本view
        ivBannerClose.setVisibility(View.GONE);
        ivBannerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
    }

    public ImageView getIvBanner() {
        return ivBanner;
    }
}
