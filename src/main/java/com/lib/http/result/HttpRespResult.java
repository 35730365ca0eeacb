/*
 * Holds the server's common response envelope of message, code and a typed result.
 */
package com.lib.http.result;

import android.text.TextUtils;

public class HttpRespResult<T> {
    public static final String SUCCESS_CODE = "A00000";
    private String message;
    private String code;
    private T result;

    public int server_time;

    public boolean isSuccess() {
        // TextUtils.equals is null-safe, so a missing code counts as failure rather than throwing.
        return TextUtils.equals(code, SUCCESS_CODE);
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "HttpResponseResult{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                '}';
    }
}
