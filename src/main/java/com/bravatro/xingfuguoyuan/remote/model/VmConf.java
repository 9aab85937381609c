package com.bravatro.xingfuguoyuan.remote.model;

import java.util.HashMap;

/**
 * Common config: each key the server sends with its value.
 */
public class VmConf extends HashMap<String, Object> {
}
