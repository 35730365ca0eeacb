/*
 * Wraps com.devin.util.ImageLoader for plain, placeholder, circular and drawable-resource image
 * loads. Each overload that takes a Context first calls isDestroyed. When that context is null, or
 * is an Activity that is destroyed or finishing, the load is silently skipped. The overloads
 * without a Context forward straight through with no such check.
 */
package com.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.devin.util.ImageLoader;

public class CommonImageLoader {

    public static void load(String url, ImageView view) {
        ImageLoader.load(url, view);
    }
    public static void load( Context context, String url, ImageView view){

        if(isDestroyed(context)) return;
        ImageLoader.load(context,url,view);
    }
    /**
     * Returns true for a null context and for an Activity whose isDestroyed or isFinishing is
     * true; any other Context, such as an application context, counts as alive.
     */
    private static boolean isDestroyed( Context context){
        if(context == null) return true;
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            boolean result = activity.isDestroyed()||activity.isFinishing();
            if(result) return true;
        }
        return false;
    }
    public static void load( Context context, String url, int placeholderRes, ImageView view){
        if(isDestroyed(context)) return;
        ImageLoader.load(context,url,placeholderRes,view);
    }

    /**
     * Has no lifecycle guard, so the caller must make sure the view's screen is still alive.
     */
    public static void loadCircle(String url, ImageView view) {
        ImageLoader.loadCircle(url, view);
    }
    public static void loadCircle( Context context, String url, ImageView view){
        if(isDestroyed(context)) return;
        ImageLoader.loadCircle(context,url,view);
    }
    public static void loadCircle( Context context, String url, int placeholderRes, ImageView view){
        if(isDestroyed(context)) return;
        ImageLoader.loadCircle(context,url,placeholderRes,view);
    }

    public static void loadDrawableRes(Context context, int drawableRes, ImageView view){
        if(isDestroyed(context)) return;
        ImageLoader.loadDrawableRes(context, drawableRes, view);
    }

}
