package com.bravatro.xingfuguoyuan.remote.model;

/**
 * version and url stay null when the reply omits them.
 */
public class VmCheckVersion {
    public String version;
    public String url;
}
