/*
 * Carries a numeric code and a display message with the original cause. Because of super(t),
 * getMessage returns the cause's text while getErrorMessage returns msg.
 */
package com.cyvaria.ziyue.http;

/**
 * 封装的http错误,网络访问错误
 */
public class HttpError extends RuntimeException {
    private int code;
    private String message;

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public HttpError(Throwable t, int code, String msg) {
        super(t);
        this.code = code;
        this.message = msg;
    }
}
