package com.bravatro.xingfuguoyuan.remote.model;

/**
 * ticketNum defaults to 0 when the reply omits it.
 */
public class VmTickets {
    public int ticketNum;
}
