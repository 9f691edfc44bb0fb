package com.main.online.data.exception;

/**
 * A failed request with its error code (see app.error.ApiExceptionMapper) and a text to show.
 */
public class ApiException extends Exception {
    public final int code;
    public String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", displayMessage=" + displayMessage + ", cause=" + getCause() + "}";
    }
}
