package com.main.online.data.exception;

/**
 * An error the server answered with, keeping its own code and message.
 */
public class ServerException extends RuntimeException {
    public final int code;
    public final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
