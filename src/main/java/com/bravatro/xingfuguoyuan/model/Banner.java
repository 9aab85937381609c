package com.bravatro.xingfuguoyuan.model;

/**
 * Gson matches these fields to JSON keys by name; absent keys stay null.
 */
public class Banner {
    public String imageUrl;
    public String url;
}
