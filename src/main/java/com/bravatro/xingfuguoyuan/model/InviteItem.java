package com.bravatro.xingfuguoyuan.model;

/**
 * url stays null when the reply leaves it out.
 */
public class InviteItem {
    public String url;
}
