package com.bravatro.xingfuguoyuan.remote.model;

/**
 * One list entry, with nickName and content as the server sends them.
 */
public class VmCircleSheet {
    public String nickName;
    public String content;
}
