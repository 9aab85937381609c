package com.bravatro.xingfuguoyuan.remote.model;

/**
 * index and type are ints; both default to 0 if absent.
 */
public class VmLuckyIndex {
    public int index;
    public int type;
}
