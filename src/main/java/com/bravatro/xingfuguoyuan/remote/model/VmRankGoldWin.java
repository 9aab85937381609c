package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Only gold is read; Gson ignores other keys in the reply.
 */
public class VmRankGoldWin {
    public long gold;
}
