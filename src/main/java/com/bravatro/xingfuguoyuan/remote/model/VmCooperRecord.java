package com.bravatro.xingfuguoyuan.remote.model;

/**
 * money is kept as text, and createTime as the long that was sent.
 */
public class VmCooperRecord {
    public String money;
    public long createTime;
}
