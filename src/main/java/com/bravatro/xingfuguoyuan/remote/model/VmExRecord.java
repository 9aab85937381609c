package com.bravatro.xingfuguoyuan.remote.model;

/**
 * One record entry, with productName and createTime as sent.
 */
public class VmExRecord {
    public String productName;
    public long createTime;
}
