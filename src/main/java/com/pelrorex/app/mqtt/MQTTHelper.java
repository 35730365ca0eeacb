/*
 * Wraps one MqttAndroidClient in a lazily created singleton that connects, subscribes,
 * unsubscribes and publishes, passing results to a single registered IMqttCallBack. init must run
 * first: it stores the Context and builds the shared connect options and the listeners that later
 * calls hand to the client. A connect call creates the client once and reuses it until release
 * drops it. Asynchronous outcomes are tagged with an action code for connect, subscribe or
 * publish. Exceptions thrown at once go to the failure overload that takes only the exception.
 */
package com.pelrorex.app.mqtt;

import android.content.Context;
import android.provider.Settings;

import com.devin.util.Logger;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTHelper {

    public static boolean isDebug = true;

    /**
     * Action codes passed to IMqttCallBack so one listener can tell connect (301), subscribe (401)
     * and publish (501) results apart.
     */
    public static int ACTION_CONNECT = 301;
    public static int ACTION_SUBSCRIBE = 401;
    public static int ACTION_PUBLISH = 501;

    private static MQTTHelper instance;

    /**
     * The lock is taken only while instance is still null. The second check stops two threads that
     * both passed the first check from building two helpers.
     */
    public static MQTTHelper getInstance() {
        if (instance == null) {
            synchronized (MQTTHelper.class) {
                if (instance == null) {
                    instance = new MQTTHelper();
                }
            }
        }
        return instance;
    }

    private MQTTHelper() {
    }

    private MqttAndroidClient client;
    private MqttConnectOptions mqttConnectOptions;
    private MqttCallback mCallBack;
    private IMqttActionListener mSendCallBack;
    private IMqttActionListener mConCallBack;
    /**
     * The single external listener. Every internal callback checks it for null before use, so it
     * may be set or removed at any time.
     */
    private IMqttCallBack iMqttCallBack;
    private static boolean isInit = false;
    private Context context;

    /**
     * Must be called before any connect overload, because it keeps the Context used to build the
     * client and read the device id. Calling it again replaces the options and listeners. A client
     * that already exists keeps the message callback it got at creation.
     */
    public void init(Context context) {

        this.context = context;

        // 连接属性配置设置,mqtt支持对客户端ID，用户名，用户密码进行简单认证。
        mqttConnectOptions = new MqttConnectOptions();
        // cleanSession：设置是否记录客户端的接受消息状态,false表示服务器会保留客户端的连接记录， true表示每次都以新身份连接MQTT服务器
        mqttConnectOptions.setCleanSession(false);
        // 在断开的情况下,选择是否重新连接.
        mqttConnectOptions.setAutomaticReconnect(true);
        // keepAliveInterval：设置心跳时间间隔（秒）
        mqttConnectOptions.setKeepAliveInterval(30);
        String username = "YOUR_MQTT_USERNAME";
        String password = "YOUR_MQTT_PASSWORD";

        mqttConnectOptions.setUserName(username);
        mqttConnectOptions.setPassword(password.toCharArray());
        //设置连接超时时间
        mqttConnectOptions.setConnectionTimeout(100);

        // MQTT 连接回调
        mCallBack = new MqttCallback() {
            /**
             * 当断开连接时
             */
            @Override
            public void connectionLost(Throwable cause) {
                // The cause may be null, so it is logged only when present. The listener receives
                // it either way, including null.
                if (cause != null) {
                    Logger.e("MQTT", "connectionLost: cause=" + cause.toString());
                }
                if (iMqttCallBack != null) {
                    iMqttCallBack.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                Logger.e("MQTT", "messageArrived: topic=" + topic + "====message=" + message.toString());
                if (iMqttCallBack != null) {
                    iMqttCallBack.messageArrived(topic, message);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Logger.e("MQTT", "deliveryComplete: token=" + token);
                if (iMqttCallBack != null) {
                    iMqttCallBack.deliveryComplete(token);
                }
            }
        };

        // MQTT发送信息的回调
        mSendCallBack = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Logger.e("MQTT", "mSendCallBack onSuccess:" + asyncActionToken.toString());
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionSuccess(ACTION_PUBLISH,asyncActionToken);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Logger.e("MQTT", "mSendCallBack onFailure:" + exception.toString());
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_PUBLISH,asyncActionToken,exception);
                }
            }
        };

        // MQTT连接的回调
        mConCallBack = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Logger.e("MQTT", "mConCallBack onSuccess:" + asyncActionToken.toString());
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionSuccess(ACTION_CONNECT,asyncActionToken);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Logger.e("MQTT", "mConCallBack onFailure:" + exception.toString());
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_CONNECT,asyncActionToken,exception);
                }
            }
        };

        isInit = true;
    }

    public void setIMqttCallBack(IMqttCallBack iMqttCallBack) {
        this.iMqttCallBack = iMqttCallBack;
    }

    public void removeIMqttCallBack() {
        iMqttCallBack = null;
    }

    public void connect() {
        // The device's ANDROID_ID is the client id, so the device reconnects under one identity,
        // which with cleanSession false lets the broker keep its session. The server URI comes
        // from the mqtt.server.uri system property when set. context is read here, so init must
        // have run.
        connect(System.getProperty("mqtt.server.uri", "wss://mqtt.example:8084"), Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID));
    }

    public void connect(String uri, String clientId) {
        // The client is built only once. Later calls reuse it, so a different uri or clientId is
        // ignored until release clears it. The message callback is attached only here.
        if (client == null) {
            // MqttAndroidClient 通过 service 连接 MQTT 服务器
            client = new MqttAndroidClient(context, uri, clientId, Ack.AUTO_ACK);
            client.setCallback(mCallBack);
        }

        //建立连接
        try {
            // connect is asynchronous. Its outcome arrives through mConCallBack as ACTION_CONNECT.
            // An exception thrown immediately goes to the exception-only onActionFailure instead.
            client.connect(mqttConnectOptions, null, mConCallBack);
        } catch (Exception e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_CONNECT,e);
            }
            e.printStackTrace();
        }
    }

    public void connect(String uri, String clientId, String username, String password) {

        // Both values must be non-null because they are trimmed before the try block. They are
        // written into the shared options, so they also apply to later connects, including the
        // no-argument connect.
        mqttConnectOptions.setUserName(username.trim());
        mqttConnectOptions.setPassword(password.trim().toCharArray());
        if (client == null) {
            // MqttAndroidClient 通过 service 连接 MQTT 服务器
            client = new MqttAndroidClient(context, uri, clientId, Ack.AUTO_ACK);
            client.setCallback(mCallBack);
        }

        // 建立连接
        try {
            client.connect(mqttConnectOptions, null, mConCallBack);
        } catch (Exception e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_CONNECT,e);
            }
            e.printStackTrace();
        }
    }

    /**
     * @param ccData 发送的数据内容，
     * @param topic  Topic，即要发送到哪里
     */
    public void sendData(byte[] ccData, String topic) {
        // Only the payload is set; QoS and retain keep MqttMessage's defaults.
        MqttMessage message = new MqttMessage();
        message.setPayload(ccData);
        // mSendCallBack is null only when init has not run. This fallback forwards results the
        // same way but does not log them.
        if (mSendCallBack == null) {
            mSendCallBack = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (iMqttCallBack != null) {
                        iMqttCallBack.onActionSuccess(ACTION_PUBLISH,asyncActionToken);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (iMqttCallBack != null) {
                        iMqttCallBack.onActionFailure(ACTION_PUBLISH,asyncActionToken,exception);
                    }
                }
            };
        }

        // Any exception from publish, including one raised when no client has been created yet, is
        // reported as an ACTION_PUBLISH failure instead of being thrown to the caller.
        try {
            //对主题发布消息
            client.publish(topic, message, null/*userContext*/, mSendCallBack);
        } catch (Exception e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_PUBLISH,e);
            }
            e.printStackTrace();
        }
    }

    public void subscribe(String topic) {
        // Returns without any callback when not connected, so the caller gets no failure notice in
        // that case.
        if (client == null || !client.isConnected()) {
            return;
        }
        try {//解绑
            // Unsubscribing first makes a repeated subscribe to a topic replace the earlier
            // subscription. An error here is only printed and does not stop the subscribe below.
            client.unsubscribe(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 同样是通过client中的subscribe实现订阅主题
            client.subscribe(topic, 1, null/*userContext*/, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.e("MQTT", "subscribe onSuccess:" + asyncActionToken.toString());
                    if (iMqttCallBack != null) {
                        iMqttCallBack.onActionSuccess(ACTION_SUBSCRIBE,asyncActionToken);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("MQTT", "subscribe onFailure:" + exception.toString());
                    if (iMqttCallBack != null) {
                        iMqttCallBack.onActionFailure(ACTION_SUBSCRIBE,asyncActionToken,exception);
                    }
                }
            });
        } catch (Exception e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_SUBSCRIBE,e);
            }
            e.printStackTrace();
        }
    }

    public void unsubscribe(String topic) {
        // Like subscribe, does nothing when not connected. Failures are only printed and never
        // reach the listener.
        if (client == null || !client.isConnected()) {
            return;
        }

        try {
            // 取消订阅主题
            client.unsubscribe(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Null before the first connect and after release.
     */
    public MqttAndroidClient getClient() {
        return client;
    }

    /**
     * Disconnects a connected client, then unregisters its resources, closes it and drops it so
     * the next connect() builds a new one.
     * The listener is cleared too and must be set again. If disconnect() throws, client and
     * listener are left as they were.
     */
    public void release() throws MqttException {
        isInit = false;
        if (client != null) {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.unregisterResources();
            client.close();
        }
        client = null;
        iMqttCallBack = null;
    }

    /**
     * Receives everything the helper reports. The two onActionFailure overloads separate
     * asynchronous failures, which come with the operation's token, from exceptions thrown
     * synchronously by connect, publish or subscribe, which have no token.
     */
    public interface IMqttCallBack {
        void connectionLost(Throwable cause);
        void messageArrived(String topic, MqttMessage message);
        void deliveryComplete(IMqttDeliveryToken token);
        void onActionSuccess(int actionType,IMqttToken token);
        void onActionFailure(int actionType,IMqttToken token, Throwable exception);
        void onActionFailure(int actionType,Exception e);
    }
}
