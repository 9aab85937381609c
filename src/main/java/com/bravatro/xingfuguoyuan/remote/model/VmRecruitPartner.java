package com.bravatro.xingfuguoyuan.remote.model;

/**
 * id and status are ints; absent keys leave 0.
 */
public class VmRecruitPartner {
    public int id;
    public int status;
}
