/*
 * Carries one String userId and implements Serializable.
 */
package com.pelrorex.app.bean.response.match;

import java.io.Serializable;

public class GetMatchChatUserIdResponse implements Serializable {

    public String userId;
}
