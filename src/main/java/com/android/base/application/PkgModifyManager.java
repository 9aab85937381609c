package com.android.base.application;

/**
 * Values that differ from one package of the app to another.
 */
public class PkgModifyManager {
    private static final Strategy STRATEGY = new Strategy();

    public static Strategy strategy() {
        return STRATEGY;
    }

    public static class Strategy {
        /**
         * Read on every call, so a value stored in Pref under this name replaces the resource.
         */
        public String wxPlatformAppId() {
            return BaseApp.instance().setting("wx_app_id");
        }
    }
}
