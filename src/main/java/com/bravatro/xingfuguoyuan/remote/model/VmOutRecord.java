package com.bravatro.xingfuguoyuan.remote.model;

/**
 * money stays text, and createTime is held in a long.
 */
public class VmOutRecord {
    public String money;
    public long createTime;
}
