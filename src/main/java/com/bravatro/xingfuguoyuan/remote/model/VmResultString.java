package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Whole envelope, so message still arrives when code is non-zero.
 */
public class VmResultString {
    public int code;
    public String message;
    public String data;
}
