package com.bravatro.xingfuguoyuan.remote.model;

/**
 * Item shared by several list replies: title, gold and createTime.
 */
public class VmIncomeItem {
    public String title;
    public long gold;
    public long createTime;
}
