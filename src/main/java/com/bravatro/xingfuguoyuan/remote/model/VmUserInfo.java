package com.bravatro.xingfuguoyuan.remote.model;

/**
 * userId is text, not a number; nickName is as sent.
 */
public class VmUserInfo {
    public String userId;
    public String nickName;
}
