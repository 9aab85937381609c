package com.bravatro.xingfuguoyuan.remote.model;

import java.util.List;

/**
 * lastTime comes back with the list; list is null if absent.
 */
public class VmDecInfo {
    public long lastTime;
    public List<VmIncomeItem> list;
}
