/*
 * Keys for locally stored settings, each equal to its own name, covering sound, reminders,
 * notifications, vibration, odds format, the primary tab and the push token.
 */
package com.pelrorex.app.util;

public interface SpConstant {

    String KEY_SOUND = "KEY_SOUND";   //声音
    String KEY_SCORE_REMINDER = "KEY_SCORE_REMINDER";   //比分提醒
    String KEY_NOTIFICATION_MATCH = "KEY_NOTIFICATION_MATCH";   //开赛通知
    String KEY_NOTIFICATION_INTERFACE = "KEY_NOTIFICATION_INTERFACE";
    String KEY_VIBRATION = "KEY_VIBRATION";   //震动
    String KEY_ODDS_FORMAT = "KEY_ODDS_FORMAT";

    String KEY_PRIMARY_TAB = "KEY_PRIMARY_TAB";


    String PUSH_TOKEN = "PUSH_TOKEN";   // 推送token
}
