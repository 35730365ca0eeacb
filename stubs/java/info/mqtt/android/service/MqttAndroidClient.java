/*
 * Stand-in for the Android MQTT service library (info.mqtt.android.service, a fork of paho's
 * Android service): MqttAndroidClient, which hands every call on to paho's MqttAsyncClient (in
 * memory persistence, created on the first connect) and, like the Android service, delivers the
 * MqttCallback and IMqttActionListener callbacks on the main thread.
 */
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {

    private final String serverUri;
    private final String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient client;
    private MqttCallback callback;

    /**
     * Nothing connects yet; the paho client is made on the first connect. Messages are always
     * acknowledged once handed to the callback, whatever ackType says.
     */
    public MqttAndroidClient(Context context, String serverUri, String clientId, Ack ackType) {
        this.serverUri = serverUri;
        this.clientId = clientId;
    }

    /**
     * Takes effect at once, also for a client already connected.
     */
    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback)
            throws MqttException {
        if (client == null) {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            client.setCallback(new MainThreadCallback());
        }
        return client.connect(options, userContext, onMainThread(callback));
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext,
                                      IMqttActionListener callback) throws MqttException {
        return connectedClient().publish(topic, message, userContext, onMainThread(callback));
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        return connectedClient().subscribe(topic, qos, userContext, onMainThread(callback));
    }

    public IMqttToken unsubscribe(String topic) throws MqttException {
        return connectedClient().unsubscribe(topic);
    }

    public IMqttToken disconnect() throws MqttException {
        return connectedClient().disconnect();
    }

    /**
     * The stand-in binds no service and registers no receiver, so there is nothing to unregister.
     */
    public void unregisterResources() {
    }

    /**
     * Frees the paho client, even while it is still disconnecting.
     */
    public void close() throws MqttException {
        if (client != null) {
            client.close(true);
        }
    }

    private MqttAsyncClient connectedClient() throws MqttException {
        if (client == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return client;
    }

    private IMqttActionListener onMainThread(final IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(final IMqttToken asyncActionToken) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(asyncActionToken);
                    }
                });
            }

            @Override
            public void onFailure(final IMqttToken asyncActionToken, final Throwable exception) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(asyncActionToken, exception);
                    }
                });
            }
        };
    }

    /**
     * Posts each event of paho's callback thread to the callback set last, on the main thread.
     */
    private class MainThreadCallback implements MqttCallbackExtended {

        @Override
        public void connectComplete(final boolean reconnect, final String serverURI) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback instanceof MqttCallbackExtended) {
                        ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                    }
                }
            });
        }

        @Override
        public void connectionLost(final Throwable cause) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.connectionLost(cause);
                    }
                }
            });
        }

        @Override
        public void messageArrived(final String topic, final MqttMessage message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
        }

        @Override
        public void deliveryComplete(final IMqttDeliveryToken token) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.deliveryComplete(token);
                    }
                }
            });
        }
    }
}
