package com.bravatro.xingfuguoyuan.remote.model;

/**
 * myRank and water default to 0 when they are missing from the reply.
 */
public class VmDropRankList {
    public int myRank;
    public long water;
}
