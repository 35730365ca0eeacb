/*
 * Loads images into ImageViews through Glide, mostly with a circular crop and a common default
 * drawable. loadCircleImageWithoutDefault shows the default only on error, while loadCircleImage
 * also shows it while loading and sends string sources through CommonImageLoader instead.
 */
package com.pelrorex.app.util;

import android.widget.ImageView;

import com.ball.third.util.BaseImageHelper;
import com.base.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.devin.UtilManager;
import com.devin.glide.GlideCircleTransform;
import com.lib.common.util.CommonImageLoader;

public class ImageHelper extends BaseImageHelper{

    public static void loadImage(ImageView imageView, Object object) {
        // Plain load with no placeholder or error image; Glide.with(imageView) ties the request to
        // the view's host lifecycle.
        Glide.with(imageView).load(object).into(imageView);
    }

    /**
     * No placeholder is shown while loading; a failed load, or a null source, shows the default
     * drawable as the error image.
     */
    public static void loadCircleImageWithoutDefault(ImageView imageView, Object object) {

        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.ic_default_common);
        Glide.with(imageView).load(object).apply(requestOptions).into(imageView);

    }

    /**
     * Uses the same options as loadCircleImageWithoutDefault.
     */
    public static void loadCircleImageWithoutDefault2(ImageView imageView, Object object) {

        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.ic_default_common);
        Glide.with(imageView).load(object).apply(requestOptions).into(imageView);

    }


    public static void loadCircleImage(ImageView imageView, Object object) {

        // String sources go to CommonImageLoader with the context from UtilManager; the instanceof
        // check already excludes null.
        if(object!=null&&object instanceof String){
            CommonImageLoader.loadCircle(UtilManager.getContext(),(String) object,R.drawable.ic_default_common,imageView);
            return;
        }

        // Non-string sources such as drawable ids use GlideCircleTransform rather than circleCrop.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_common)// 加载成功之前占位图
                .error(R.drawable.ic_default_common)// 加载错误之后的错误图
                .transform(new GlideCircleTransform());
        Glide.with(imageView).load(object).apply(requestOptions).into(imageView);

    }


}
