/*
 * Two integer codes telling a title row from a match row.
 */
package com.pelrorex.app.bean.enums;

public class FavoriteContentType {
    public static final int TITLE = 0; // 标题（赛事国家空格标题）
    public static final int CONTENT = 1; // 赛事比赛
}
