/*
 * Plain serializable holder of string fields for one chat message: sender, text, room and client
 * details such as platform and language.
 */
package com.pelrorex.app.mqtt;

import java.io.Serializable;

public class MatchChatMsg implements Serializable {

    public String appVersion;
    public String avatar;
    public String agentType;
    public String name;
    public String message;
    public String platform;
    public String sign;
    public String userId;
    public String lang;
    public String roomId;
    public String timeZone;

}
