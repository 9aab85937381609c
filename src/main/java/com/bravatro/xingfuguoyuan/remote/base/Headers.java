package com.bravatro.xingfuguoyuan.remote.base;

import com.android.base.helper.Pref;
import com.bravatro.xingfuguoyuan.application.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that every request carries.
 */
public class Headers {
    public static Map<String, Object> headers() {
        Map<String, Object> headers = new HashMap<>();
        // Sent even when signed out, with empty values instead of being left out.
        headers.put("accessKey", Pref.getString("access_key", ""));
        headers.put("userId", App.userId());
        return headers;
    }
}
