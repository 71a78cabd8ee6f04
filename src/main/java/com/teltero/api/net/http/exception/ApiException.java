package com.teltero.api.net.http.exception;

/**
 * A failed request turned into an error code and a message for the user.
 */
public class ApiException extends Exception {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String code, Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
