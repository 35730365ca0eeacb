package com.lib.http.result;

/**
 * The one error type observers receive. status is the HTTP status (0 when no response arrived),
 * code is the API's code, or "-1024" for errors made on the client side.
 */
public class HttpRespException extends RuntimeException {

    private final int status;
    private final String code;

    public HttpRespException(String message, int status, String code) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }
}
