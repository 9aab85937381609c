package com.bravatro.xingfuguoyuan.remote.model;

/**
 * balance is kept as the sent text, e.g. "9.5", and is not parsed.
 */
public class VmWalletData {
    public String balance;
}
