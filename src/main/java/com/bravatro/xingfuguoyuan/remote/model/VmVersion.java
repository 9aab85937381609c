package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Same fields as VmCheckVersion: version text and url.
 */
public class VmVersion {
    public String version;
    public String url;
}
