/*
 * Holds two strings, link and ch, and derives flags from which of them are non-empty.
 */
package com.pelrorex.app.bean.response.match;

import android.text.TextUtils;

import java.io.Serializable;

public class MatchLiveUrlResponse implements Serializable {
    public String link;
    public String ch;

    /**
     * 是否有视频直播
     */
    public boolean getVideoVisible() {
        if (!TextUtils.isEmpty(link)) return true;
        if (!TextUtils.isEmpty(ch)) return true;

        return false;
    }

    /**
     * True only when link is empty and ch is not; when both are empty it returns false.
     */
    public boolean isNoData() {
        if (!TextUtils.isEmpty(link)) return false;
        if (!TextUtils.isEmpty(ch)) return true;

        return false;
    }
}
