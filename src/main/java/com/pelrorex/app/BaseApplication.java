/*
 * Sets up the whole app process. attachBaseContext forces English and installs MultiDex. onCreate
 * initializes routing, utilities and the HTTP configuration, connects MQTT, and syncs night mode.
 * The provider passed to HttpManager supplies the token, the base URL, and the debug and mock
 * flags. The MQTT callback sorts incoming messages by topic and re-sends each kind as a local
 * broadcast whose action string comes from Constant; connection and delivery events are ignored.
 */
package com.pelrorex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.devin.UtilManager;
import com.devin.util.GsonUtils;
import com.devin.util.Logger;
import com.google.gson.Gson;
import com.lib.common.util.UIModeUtil;
import com.lib.http.manager.ConfigProvider;
import com.lib.http.manager.HttpManager;
import com.pelrorex.app.mqtt.BasketballMatchMsg;
import com.pelrorex.app.mqtt.FootballMatchMsg;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.mqtt.MatchChatMsg;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.UserInfoManager;

import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class BaseApplication extends Application {

    private static BaseApplication application;

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set before onCreate, so getInstance returns this object from the earliest lifecycle
        // callback onward, and null before the Application exists.
        application = this;
        //固定使用英文语言环境
        Locale.setDefault(Locale.Category.FORMAT, Locale.ENGLISH);
        // The base context's configuration is changed to English and a new context is created from
        // it. That new context, not the original, is handed to super so that resources resolve in
        // English.
        base.getResources().getConfiguration().setLocale(Locale.ENGLISH);
        base =  base.createConfigurationContext(base.getResources().getConfiguration());


        super.attachBaseContext(base);
        // Runs once the base context is attached so classes from secondary dex files can load.
        MultiDex.install(this);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);

        UtilManager.init(this);
        Logger.setLogEnabled(false);

        HttpManager.setConfigProvider(BaseApplication.this, new ConfigProvider() {
            @Override
            public String getUserToken() {
                // Read on each call, so a login or logout is picked up without registering the
                // provider again.
                return UserInfoManager.getInstance().getToken();
            }

            @Override
            public String getBaseUrl() {
                // The JVM system property api.base.url wins when it is set. ConvertInterceptor
                // adds the token only to URLs that begin with this value.
                return System.getProperty("api.base.url", "https://api.sports-app.example:8080");
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean mockData() {
                return false;
            }
        });

        //初始化mqtt
        MQTTHelper.getInstance().init(this);
        // The callback is registered after init and before connect, so it is in place when the
        // first message can arrive.
        MQTTHelper.getInstance().setIMqttCallBack(new MQTTHelper.IMqttCallBack() {
            @Override
            public void onActionSuccess(int i, IMqttToken iMqttToken) {
            }

            @Override
            public void onActionFailure(int i, Exception e) {
            }

            @Override
            public void onActionFailure(int i, IMqttToken iMqttToken, Throwable throwable) {

            }

            @Override
            public void connectionLost(Throwable throwable) {

            }

            @Override
            public void messageArrived(String topic, MqttMessage mqttMessage) {
                // Order matters: football/match and basketball/match are tested before the generic
                // /match/ check. So football/match/7 goes to the football branch, while
                // tennis/match/55 falls through to the other-match branch.
                if (topic.startsWith("football/match")) {
                    FootballMatchMsg footballMatchMsg = GsonUtils.
                            getObject(mqttMessage.toString(), FootballMatchMsg.class);
                    // Messages that don't parse, or that carry neither a score nor a match status,
                    // are dropped without a broadcast.
                    if (footballMatchMsg == null || footballMatchMsg.data == null
                            || (footballMatchMsg.data.score == null && footballMatchMsg.data.matchStatus == null)) {
                        return;
                    }
                    Intent intent = new Intent(Constant.ACTION_MQTT_FOOTBALL_MATCH_MSG);
                    intent.putExtra("msgContent", footballMatchMsg);
                    intent.putExtra("msgStr", mqttMessage.toString());
                    LocalBroadCastUtils.sendLocalBroadcast(application, intent);
                } else if (topic.startsWith("basketball/match")) {
                    BasketballMatchMsg basketballMatchMsg = GsonUtils.
                            getObject(mqttMessage.toString(), BasketballMatchMsg.class);
                    if (basketballMatchMsg == null || basketballMatchMsg.data == null
                            || (basketballMatchMsg.data.score == null && basketballMatchMsg.data.matchStatus == null)) {
                        return;
                    }
                    Intent intent = new Intent(Constant.ACTION_MQTT_BASKETBALL_MATCH_MSG);
                    intent.putExtra("msgContent", GsonUtils.
                            getObject(mqttMessage.toString(), BasketballMatchMsg.class));
                    intent.putExtra("msgStr", mqttMessage.toString());
                    LocalBroadCastUtils.sendLocalBroadcast(application, intent);
                } else if (topic.contains("/match/")) {
                    // The match id is the text after the first /match/; for example,
                    // tennis/match/55 gives 55.
                    String matchId = topic.split("/match/")[1];
                    Intent intent = new Intent(Constant.ACTION_MQTT_OTHER_MATCH_MSG);
                    intent.putExtra("msgStr", mqttMessage.toString());
                    intent.putExtra("matchId", matchId);
                    LocalBroadCastUtils.sendLocalBroadcast(application, intent);
                } else if (topic.startsWith("football/odds") || topic.startsWith("basketball/odds")) {
                    //赔率消息
                    Intent intent = new Intent(Constant.ACTION_MQTT_ODD_MSG);
                    // The odds broadcast carries no extras; receivers only learn that odds
                    // changed.
                    LocalBroadCastUtils.sendLocalBroadcast(application, intent);
                } else if (topic.startsWith("chatroom/message")) {
                    //聊天消息
                    try {
                        MatchChatMsg msg = GsonUtils.getObject(mqttMessage.toString(), MatchChatMsg.class);
                        // The room id is the topic with its prefix removed; for example,
                        // chatroom/message/88 gives 88. If parsing returns null, this line throws
                        // and the catch drops the message.
                        msg.roomId = topic.replace("chatroom/message/", "");
                        Intent intent = new Intent(Constant.ACTION_MQTT_CHAT_MSG);
                        intent.putExtra("msgContent", msg);
                        LocalBroadCastUtils.sendLocalBroadcast(application, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
        MQTTHelper.getInstance().connect();

        //同步系统夜间模式
        UIModeUtil.setSystemNightMode((UtilManager.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.w("onConfigurationChanged", new Gson().toJson(newConfig));
        boolean isNight = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
        UIModeUtil.setSystemNightMode(isNight);
        Logger.w("onConfigurationChanged", "active:" + isNight);

    }
}
