package com.bravatro.xingfuguoyuan.remote.model;

/**
 * masterId and nickName are null when the reply leaves them out.
 */
public class VmMasterInfo {
    public String masterId;
    public String nickName;
}
