package com.bravatro.xingfuguoyuan.application;

import com.android.base.application.BaseApp;
import com.android.base.helper.Pref;

public class App extends BaseApp {
    /**
     * The signed-in user's id, empty when none.
     */
    public static String userId() {
        // Also sent as the userId header, empty when signed out.
        return Pref.getString("user_id", "");
    }
}
