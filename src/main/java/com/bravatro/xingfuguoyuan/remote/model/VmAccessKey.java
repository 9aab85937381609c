package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Gson matches these fields to JSON keys by name; absent keys stay null.
 */
public class VmAccessKey {
    public String accessKey;
    public String userId;
}
