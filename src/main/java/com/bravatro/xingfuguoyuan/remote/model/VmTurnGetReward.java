package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Only gold is read; extra reply keys are ignored.
 */
public class VmTurnGetReward {
    public long gold;
}
