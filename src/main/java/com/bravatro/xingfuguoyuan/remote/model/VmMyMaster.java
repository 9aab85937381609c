package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Same fields as VmMasterInfo, filled separately by Gson.
 */
public class VmMyMaster {
    public String masterId;
    public String nickName;
}
