package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Whole envelope handed on; the caller checks code, with 0 being success.
 */
public class VmResultInt {
    public int code;
    public String message;
    public int data;
}
