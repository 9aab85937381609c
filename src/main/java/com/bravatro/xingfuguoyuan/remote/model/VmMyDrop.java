package com.bravatro.xingfuguoyuan.remote.model;

import java.util.List;

/**
 * Same fields as VmDecInfo; list holds VmIncomeItem entries.
 */
public class VmMyDrop {
    public long lastTime;
    public List<VmIncomeItem> list;
}
