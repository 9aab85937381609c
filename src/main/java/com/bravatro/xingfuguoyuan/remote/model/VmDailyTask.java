package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Whole envelope with int data. A non-zero code is for the caller to check.
 */
public class VmDailyTask {
    public int code;
    public String message;
    public int data;
}
