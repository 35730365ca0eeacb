/*
 * The same row codes 0 to 7 as LiveContentType, without the ad code 8, kept as a separate set of
 * constants.
 */
package com.pelrorex.app.bean.enums;

public class OtherLiveContentType {

    public static final int STATUS_TITLE = 0; // 状态标题（进行中/显示完场）
    public static final int LEAGUE_TITLE = 1; // 赛事类别标题
    public static final int MATCH = 2; // 赛事比赛
    public static final int SHOW_END_TITLE = 3; // 显示完场标题
    public static final int HIDE_END_TITLE = 4; // 隐藏完场标题
    public static final int END_DATE = 5; // 已结束日期
    public static final int HIDE_SHEDULE_END_TITLE = 7; // 隐藏完场标题
    public static final int SHOW_SHEDULE_END_TITLE = 6; // 显示完场标题
}
