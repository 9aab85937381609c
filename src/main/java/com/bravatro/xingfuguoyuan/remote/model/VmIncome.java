package com.bravatro.xingfuguoyuan.remote.model;

import java.util.List;

/**
 * total comes with its items; list stays null when the reply omits it.
 */
public class VmIncome {
    public long total;
    public List<VmIncomeItem> list;
}
