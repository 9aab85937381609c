package com.bravatro.xingfuguoyuan.remote.model;

/**
 * gold is a long, and money is kept as the text that was sent.
 */
public class VmAccount {
    public long gold;
    public String money;
}
