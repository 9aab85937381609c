package com.bravatro.xingfuguoyuan.remote.model;

/**
 * inviteCode is text, and friendCount defaults to 0 if absent.
 */
public class VmInvitePage {
    public String inviteCode;
    public int friendCount;
}
