/*
 * Sends one chat message to a room with the sender's id, name and avatar.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class SendMatchChatRequest extends BaseRequest {

    public String userId;
    public String name;
    public String avatar;
    public String roomId;
    public String message;
}
