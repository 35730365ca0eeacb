package com.ball.third.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lib.common.R;

public class BaseImageHelper {

    /**
     * Round avatar; the default user icon shows while loading, on error and for a null url.
     */
    public static void loadAvatarCircleImage(ImageView imageView, String url) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .fallback(R.drawable.ic_default_user);
        Glide.with(imageView).load(url).apply(requestOptions).into(imageView);
    }
}
