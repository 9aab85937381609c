package com.bravatro.xingfuguoyuan.remote.model;

import java.util.List;

/**
 * lastTime plus VmIncomeItem entries; list is null when absent.
 */
public class VmRateInfo {
    public long lastTime;
    public List<VmIncomeItem> list;
}
