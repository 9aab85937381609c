package com.bravatro.xingfuguoyuan.remote.model;

/**
 * One apprentice entry; VmApprentice is a list of these.
 */
public class VmApprenticeIndex {
    public String userId;
    public String nickName;
    public int status;
}
