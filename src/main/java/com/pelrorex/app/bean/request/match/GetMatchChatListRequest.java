/*
 * Fetches chat messages for a room, 100 at a time, starting from serial "0".
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class GetMatchChatListRequest extends BaseRequest {

    public String roomId;
    public int limit = 100;
    public String serial = "0";
}
