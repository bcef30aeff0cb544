/*
 * Unchecked exception carrying an error message and numeric code; getErrorMessage returns the same
 * text passed to super.
 */
package com.cyvaria.ziyue.http;

/**
 * 错误异常
 *
 */
public class ApiException extends RuntimeException {

    private final String message;
    private final int code;

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.message = message;
        this.code = code;
    }
}
