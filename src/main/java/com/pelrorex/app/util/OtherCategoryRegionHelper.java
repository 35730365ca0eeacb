/*
 * Picks the text and circular image for a region shown beside a match, using the country entity
 * when present and the category entity otherwise. Image choice depends on the logo value: none, a
 * network URL, a key in CategoryRegionHelper.categoryRes, or a name turned into a file under
 * OTHER_BALL_URL.
 */
package com.pelrorex.app.util;

import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.CountryEntity;

import java.util.Locale;

/**
 *  客户端自定义的其他比赛项目的国家
 */
public class OtherCategoryRegionHelper {

    public static   String ESPORT_DOTA = "https://www.images.example" +
            "/static-images/categories/dota.png";

    public static   String ESPORT_LOL = "https://www.images.example" +
            "/static-images/categories/lol.png";

    public static   String ESPORT_CSGO = "https://www.images.example" +
            "/static-images/categories/csgo.png";

    /**
     * Its single %s is filled by showRegionImage with the lowercased, space-free logo.
     */
    public static String OTHER_BALL_URL = "https://www.images.example" +
            "/static-images/categories/%s.png";

    /**
     * 获取国家显示的文本
     *
     * @param countryEntity
     * @param categoryEntity
     * @return
     */
    public static String getRegionText(CountryEntity countryEntity, CountryEntity categoryEntity) {
        // The country name wins over the category name, and "" is returned only when both are
        // null; a null name is returned as null.
        if (countryEntity != null) {
            return countryEntity.name;
        } else if (categoryEntity != null) {
            return categoryEntity.name;
        }
        return "";
    }

    public static void showRegionText(TextView textView, CountryEntity countryEntity, CountryEntity categoryEntity) {
        if (countryEntity != null) {
            textView.setText(countryEntity.name);
        } else if (categoryEntity != null) {
            textView.setText(categoryEntity.name);
        } else {
            textView.setText("");
        }
    }


    /**
     * Same choice as getRegionText, except that a null name also becomes "".
     */
    public static String getRegionName(CountryEntity countryEntity, CountryEntity categoryEntity) {
        if (countryEntity == null) {
            countryEntity = categoryEntity;
        }
        if (countryEntity == null) {
            return "";
        }
        return countryEntity.name != null ? countryEntity.name : "";
    }

    public static void showRegionImage(ImageView imageView, CountryEntity countryEntity, CountryEntity categoryEntity) {

        // With no country entity, the category entity is used; with neither, the default drawable
        // is shown.
        if (countryEntity == null) {
            countryEntity = categoryEntity;
        }
        if (countryEntity == null) {
            ImageHelper.loadCircleImageWithoutDefault(imageView, R.drawable.ic_default_common);
            return;
        }
        String logo = countryEntity.logo;
        // A null logo shows the default image. Network URLs load directly. Any other logo is
        // first looked up as a key in CategoryRegionHelper.categoryRes. Failing that, it is
        // turned into a file name under OTHER_BALL_URL.
        if (logo == null) {
            ImageHelper.loadCircleImageWithoutDefault(imageView, R.drawable.ic_default_common);
        } else if (URLUtil.isNetworkUrl(logo)) {
            CommonImageLoader.loadCircle(imageView.getContext(), logo, imageView);
        } else {
            if (CategoryRegionHelper.categoryRes.containsKey(logo)) {
                ImageHelper.loadCircleImageWithoutDefault(imageView, CategoryRegionHelper.categoryRes.get(logo));
            } else {
                // Example: logo "Table Tennis" becomes "tabletennis" in the pattern. Locale.ROOT
                // keeps the lowercasing the same whatever the device language.
                ImageHelper.loadCircleImageWithoutDefault(imageView,String.format(OTHER_BALL_URL,
                        logo.toLowerCase(Locale.ROOT).replaceAll(" ","")));
            }
        }
    }
}
