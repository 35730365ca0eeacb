/*
 * Requests a chat user id for a match, sending the user's uid, type, name and avatar.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class GetMatchChatUserIdRequest extends BaseRequest {

    public String matchId;
    public String uid;
    public int type;
    public String name;
    public String avatar;


}
