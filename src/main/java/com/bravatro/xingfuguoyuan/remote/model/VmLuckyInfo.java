package com.bravatro.xingfuguoyuan.remote.model;

/**
 * num is an int and gold a long; absent keys leave 0.
 */
public class VmLuckyInfo {
    public int num;
    public long gold;
}
