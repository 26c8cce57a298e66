/*
 * Mutable reply holder with a status flag, a message, a numeric code, a payload typed T and extra
 * counters.
 */
package com.midevio.phonemannager.data;

public class BaseResponse<T> {
    public boolean status;
    public String message;
    public int code;
    public T data;

    public String token;

    public String action;
    public int rows;
    public int total;
    public String description;
}
