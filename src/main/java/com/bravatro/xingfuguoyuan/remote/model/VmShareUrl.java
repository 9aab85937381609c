package com.bravatro.xingfuguoyuan.remote.model;

/**
 * shareUrl is null when the reply leaves it out.
 */
public class VmShareUrl {
    public String shareUrl;
}
