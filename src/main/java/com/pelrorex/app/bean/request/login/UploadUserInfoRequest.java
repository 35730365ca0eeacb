/*
 * Uploads a user's uid, type, name and avatar together with the push token.
 */
package com.pelrorex.app.bean.request.login;

import com.lib.common.data.BaseRequest;
import com.lib.common.util.SpUtil;

public class UploadUserInfoRequest extends BaseRequest {

    public String uid;
    public int type;
    public String name;
    public String avatar;
    public String token;

    public UploadUserInfoRequest() {
        // The push token is read once, when the request is built, so a token stored later is not
        // seen by an existing instance.
        this.token = SpUtil.getPushToken();
    }
}
