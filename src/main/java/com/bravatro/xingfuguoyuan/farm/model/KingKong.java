package com.bravatro.xingfuguoyuan.farm.model;

/**
 * Filled by Gson from one JSON array item, matched by field name.
 */
public class KingKong {
    public String title;
    public String icon;
    public String url;
}
