package com.midevio.phonemannager.exception;

/**
 * A failed request as seen by the observers: the envelope's action, the message to show
 * (getMessage) and the response code (-1 for a transport failure).
 */
public class NetworkException extends Exception {
    private final String action;
    private final int code;

    public NetworkException(String action, String message, int code) {
        super(message);
        this.action = action;
        this.code = code;
    }

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }
}
