package com.bravatro.xingfuguoyuan.remote.model;

/**
 * The six address parts, matched to JSON keys by name.
 */
public class VmShopAddress {
    public String name;
    public String phone;
    public String province;
    public String city;
    public String county;
    public String detail;
}
