package com.bravatro.xingfuguoyuan.farm.model;

/**
 * Both are longs; a key absent from the reply leaves 0.
 */
public class VmAccountInfo {
    public long gold;
    public long water;
}
