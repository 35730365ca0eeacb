/*
 * Integer row codes 0 to 3 for the top block, title, league and region rows.
 */
package com.pelrorex.app.bean.enums;

public class DataContentType {
    public static final int TOP_BLOCK = 0; // 上面块状信息
    public static final int TITLE = 1; // 标题（赛事国家空格标题）
    public static final int LEAGUE = 2; // 子标题（赛事类别）
    public static final int REGION = 3; // 赛事国家
}
