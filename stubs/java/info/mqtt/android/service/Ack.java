/*
 * Stand-in for the Android MQTT service library (info.mqtt.android.service, a fork of paho's
 * Android service): Ack, how received messages are acknowledged. With MqttAndroidClient's
 * hand-over to paho's MqttAsyncClient every message is acknowledged once the callback has it.
 */
package info.mqtt.android.service;

public enum Ack {
    AUTO_ACK,
    MANUAL_ACK
}
