package com.bravatro.xingfuguoyuan.remote.model;

/**
 * One disciple entry, filled by Gson from an array item.
 */
public class VmDiscipleBean {
    public String userId;
    public String nickName;
    public int status;
}
