package com.android.base.net;

/**
 * The reply envelope: code 0 is success, and data is the payload.
 */
public class BaseResponse<T> {
    /**
     * Gson fills these. A reply with no code leaves 0, which counts as success.
     */
    public int code;
    public String message;
    public T data;
}
