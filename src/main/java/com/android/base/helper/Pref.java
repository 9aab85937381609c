package com.android.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.base.application.BaseApp;

/**
 * The app's SharedPreferences.
 */
public class Pref {
    private static SharedPreferences prefs() {
        BaseApp app = BaseApp.instance();
        // One file named after the package. It is fetched again on each call, and Android returns
        // the same cached instance.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static SharedPreferences.Editor edit() {
        return prefs().edit();
    }
}
