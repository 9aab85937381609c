package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Whole envelope. data is false both for a false reply and when absent.
 */
public class VmResultBoolean {
    public int code;
    public String message;
    public boolean data;
}
