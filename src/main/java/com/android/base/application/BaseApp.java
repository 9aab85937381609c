package com.android.base.application;

import android.app.Application;

import com.android.base.helper.Pref;

/**
 * Application base: keeps the running instance and reads the app's settings.
 */
public class BaseApp extends Application {
    /**
     * Set in onCreate and null before it, so Pref and setting() fail if used earlier.
     */
    private static BaseApp sInstance;

    public static BaseApp instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public String getApplicationId() {
        return getPackageName();
    }

    /**
     * A setting: the value Pref holds under this name, else the string resource of that name.
     */
    public String setting(String name) {
        // The resource is looked up first, even when Pref holds the name; a name with no string
        // resource gives id 0, and getString then throws.
        return Pref.getString(name, getString(getResources().getIdentifier(name, "string", getPackageName())));
    }
}
