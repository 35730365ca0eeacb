/*
 * Chooses the text and round icon shown for a competition's region, preferring the region entity
 * and falling back to the category. Category icons load from a URL when the logo starts with
 * "http", otherwise from the static name-to-drawable map, with a common default drawable when
 * neither applies.
 */
package com.pelrorex.app.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.pelrorex.app.bean.entity.CountryEntity;

import java.util.HashMap;
import java.util.Map;

public class CategoryRegionHelper {

    /**
     * Keys are the category logo values passed to getLogo; the map is public and mutable, so
     * entries added to it also change lookups.
     */
    public static Map<String, Integer> categoryRes = new HashMap<>();

    static {
        categoryRes.put("Asia", R.drawable.ic_asia);
        categoryRes.put("Europe", R.drawable.ic_europe);
        categoryRes.put("Oceania", R.drawable.ic_oceania);
        categoryRes.put("Africa", R.drawable.ic_africa);
        categoryRes.put("South Africa", R.drawable.ic_africa_s);
        categoryRes.put("Americas", R.drawable.ic_americas);
        categoryRes.put("Beach", R.drawable.ic_shatan);
        categoryRes.put("International", R.drawable.ic_international);
    }

    private static int getLogo(String name) {
        Integer res = categoryRes.get(name);
        if (res == null) {
            // -1 marks a name with no drawable; a null name also yields -1 here.
            return -1;
        }
        return res;
    }


    public static String getRegionText(CountryEntity region, CountryEntity category) {

        // Returns the region name if a region is given, else the category name, else an empty
        // string; the chosen entity's name itself may still be null.
        String s="";
        if (region != null) {
            s=region.name;
        }else if (category != null) {
            s=category.name;
        }

        return s;

    }


    /**
     * Same precedence as getRegionText, but writes into the TextView and clears it when both
     * entities are null.
     */
    public static void showRegionText(TextView tvRegion, CountryEntity region, CountryEntity category) {

        if (region != null) {
            tvRegion.setText(region.name);
        }else if (category != null) {
            tvRegion.setText(category.name);
        }else tvRegion.setText("");

    }


    public static void showRegionImage(ImageView ivRegion, CountryEntity region, CountryEntity category) {

        // A region only wins when its id is set; a region with a null id falls through to the
        // category branch.
        if (region != null &&region.id!=null) {
            ImageHelper.loadCircleImageWithoutDefault(ivRegion, region.logo);
        } else if (category != null) {

            // A logo starting with "http" is loaded as a remote URL; anything else is used as a
            // key into categoryRes, so "Asia" loads R.drawable.ic_asia and an unknown key loads
            // the default icon.
            if(category.logo!=null&&category.logo.startsWith("http")){
                ImageHelper.loadCircleImageWithoutDefault(ivRegion, category.logo);
                return;
            }

            Integer logo = getLogo(category.logo);

            if (logo == -1) {
                ImageHelper.loadCircleImageWithoutDefault(ivRegion, R.drawable.ic_default_common);
            }else{
                ImageHelper.loadCircleImageWithoutDefault(ivRegion, logo);
            }

        }else{
            ImageHelper.loadCircleImageWithoutDefault(ivRegion, R.drawable.ic_default_common);
        }
    }

}
