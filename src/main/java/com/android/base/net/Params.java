package com.android.base.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters. A null value is left out, since Retrofit refuses nulls in its maps.
 */
public class Params {
    /**
     * A HashMap, so order is not kept, and a repeated key keeps the last value.
     */
    private final Map<String, Object> params = new HashMap<>();

    public static Params instance() {
        return new Params();
    }

    public Params put(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public Map<String, Object> params() {
        return params;
    }
}
