package com.bravatro.xingfuguoyuan.remote.model;

/**
 * index is an int and gold a long; both are 0 if absent.
 */
public class VmTurnBeginReward {
    public int index;
    public long gold;
}
