/*
 * Builds the live-animation web address for a match and formats a match start timestamp for
 * display. getAnimationUrl joins the current animation language, two private lookup tables keyed
 * by the ball-type string, and the match id into an inner address. It URL-encodes that inner
 * address and places it as a query value in an outer address that also carries the web view
 * height. getMatchTime turns seconds into a date-time string formatted for the current language.
 */
package com.pelrorex.app.ui.match;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.base.app.R;
import com.lib.common.util.StringLanguageUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MatchUtils {

    /**
     * 动画profile
     */
    private static String getAnimationProfile(String ballType) {
        // The table is rebuilt on every call. An unknown or null ball type gives an empty string,
        // so the profile parameter is left empty.
        ArrayMap<String, String> ballTypeProfileMap = new ArrayMap<>();
        ballTypeProfileMap.put("football", "FOOTBALL_PROFILE_ID");
        ballTypeProfileMap.put("basketball", "BASKETBALL_PROFILE_ID");
        ballTypeProfileMap.put("tennis", "TENNIS_PROFILE_ID");
        ballTypeProfileMap.put("baseball", "BASEBALL_PROFILE_ID");
        ballTypeProfileMap.put("ice-hockey", "ICE_HOCKEY_PROFILE_ID");
        ballTypeProfileMap.put("cricket", "CRICKET_PROFILE_ID");
        ballTypeProfileMap.put("volleyball", "VOLLEYBALL_PROFILE_ID");

        String profile = ballTypeProfileMap.get(ballType);
        if (profile == null) profile = "";
        return profile;
    }

    /**
     * 动画类型
     */
    private static String getAnimationType(String ballType) {
        // Each type maps to "3d" or "2d", and an unknown type gives an empty string.
        ArrayMap<String, String> ballTypeProfileMap = new ArrayMap<>();
        ballTypeProfileMap.put("football", "3d");
        ballTypeProfileMap.put("basketball", "3d");
        ballTypeProfileMap.put("tennis", "3d");
        ballTypeProfileMap.put("baseball", "2d");
        ballTypeProfileMap.put("ice-hockey", "3d");
        ballTypeProfileMap.put("cricket", "2d");
        ballTypeProfileMap.put("volleyball", "3d");
        String type = ballTypeProfileMap.get(ballType);
        if (type == null) type = "";
        return type;
    }

    /**
     * 动画地址
     */
    public static String getAnimationUrl(String ballType, String matchId, int webviewHeight) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.sportsapp.example/applive?url=");
        StringBuilder ordinaryBuilder = new StringBuilder();
        ordinaryBuilder.append("https://widgets.thesports01.com");
        ordinaryBuilder.append("/");
        ordinaryBuilder.append(StringLanguageUtil.getAnimationLanguage());
        String animationType = getAnimationType(ballType);
        // Only the "3d" types add a path segment. "football" gives
        // /<lang>/3d/football?profile=…&uuid=<id>, while "cricket" gives /<lang>/cricket?….
        if (TextUtils.equals("3d", animationType)) {
            ordinaryBuilder.append("/");
            ordinaryBuilder.append(animationType);
        }
        ordinaryBuilder.append("/");
        ordinaryBuilder.append(ballType);
        ordinaryBuilder.append("?");
        ordinaryBuilder.append("profile=");
        ordinaryBuilder.append(getAnimationProfile(ballType));
        ordinaryBuilder.append("&");
        ordinaryBuilder.append("uuid=");
        ordinaryBuilder.append(matchId);
        String ordinaryUrl = ordinaryBuilder.toString();

        // The whole inner address is percent-encoded, so its ?, & and = become part of one outer
        // parameter value instead of splitting the outer query.
        String url = URLEncoder.encode(ordinaryUrl);
        sb.append(url);
        // The height is appended after encoding, so it belongs to the outer address, not the inner
        // one.
        sb.append("&height=");
        sb.append(webviewHeight);
        return sb.toString();

    }

    /**
     * 赛事时间
     */
    public static String getMatchTime(Context context, int timeStamp) {
        // timeStamp is in seconds. Multiplying by 1000L makes the product a long; in int,
        // 1,700,000,000 × 1000 would overflow.
        long time = timeStamp * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index from 0
        // to 6. The array must therefore hold at least seven entries.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weekArray = StringLanguageUtil.getStringArray(R.array.res_week_whole);
        String weekString = weekArray[week];
        SimpleDateFormat simpleDateFormat;
        // The Chinese pattern is used only when the language is "zh", and the English pattern
        // otherwise. Both format in the device's default time zone, as Calendar.getInstance does.
        if (TextUtils.equals(StringLanguageUtil.getLocale().getLanguage(), "zh")) {
            simpleDateFormat = new SimpleDateFormat("hh:mm aa, yyyy年MM月dd日EEEE", Locale.CHINESE);
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm aa, EEEE, MMMM dd, yyyy", Locale.ENGLISH);
        }
        String timeString = simpleDateFormat.format(new Date(time));

        return timeString;
    }

}
