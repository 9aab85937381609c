package com.bravatro.xingfuguoyuan.remote.model;

public class VmWheelData {
    /**
     * leftTimes defaults to 0 when it is missing from the reply.
     */
    public int leftTimes;
}
