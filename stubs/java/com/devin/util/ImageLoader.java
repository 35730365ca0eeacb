/*
 * Stand-in for the com.devin utility library: ImageLoader, image loading into an ImageView with
 * Glide (plain, with a placeholder/error drawable, or cropped to a circle).
 */
package com.devin.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.devin.glide.GlideCircleTransform;

/**
 * Each overload builds one Glide request: with(view) or with(context) picks the request's
 * lifecycle, loadCircle adds a GlideCircleTransform, and loadDrawableRes loads a resource id
 * instead of a URL.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * placeholderRes is shown while loading and when the load fails.
     */
    public static void load(Context context, String url, int placeholderRes, ImageView view) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes);
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadCircle(String url, ImageView view) {
        Glide.with(view).load(url).apply(new RequestOptions().transform(new GlideCircleTransform())).into(view);
    }

    public static void loadCircle(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new GlideCircleTransform())).into(view);
    }

    public static void loadCircle(Context context, String url, int placeholderRes, ImageView view) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(new GlideCircleTransform());
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadDrawableRes(Context context, int drawableRes, ImageView view) {
        Glide.with(context).load(drawableRes).into(view);
    }
}
