/*
 * Holds app-wide strings: the policy page, contact addresses, and the actions of the local
 * broadcasts sent from the MQTT handler in BaseApplication.
 */
package com.pelrorex.app;

public class Constant {

    /**
     * Not final, so code can reassign it at runtime.
     */
    public static String PRIVACY = "https://www.sports-app.example/app/policy/index.html";

    public static final String FEEDBACK_EMAIL = "contact@sports-app.example";
    public static final String SERVICE_EMAIL = "contact@sports-app.example";
    public static final String BUSINESS_EMAIL = "contact@sports-app.example";


    /**
     * 推送消息广播action
     */
    public static final String ACTION_MQTT_FOOTBALL_MATCH_MSG = "action_mqtt_football_match_msg";
    /**
     * Receivers must register for these exact values, since each is matched as an intent action.
     */
    public static final String ACTION_MQTT_BASKETBALL_MATCH_MSG = "action_mqtt_basketball_match_msg";
    public static final String ACTION_MQTT_OTHER_MATCH_MSG = "action_mqtt_other_match_msg";
    //赔率消息
    public static final String ACTION_MQTT_ODD_MSG = "action_mqtt_odd_msg";
    //聊天消息
    public static final String ACTION_MQTT_CHAT_MSG = "action_mqtt_chat_msg";
}
