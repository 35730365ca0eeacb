/*
 * Carries one int userId, while the chat response classes hold userId as a String.
 */
package com.pelrorex.app.bean.response.login;

public class UploadUserInfoResponse {
    /**
     * 用户ID
     */
    public int userId;
}
