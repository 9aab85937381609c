package com.bravatro.xingfuguoyuan.remote.model;

/**
 * fruit is a long, and a missing key leaves it at 0.
 */
public class VmExStore {
    public long fruit;
}
