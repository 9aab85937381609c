package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.application.BaseApp;
import com.android.base.net.ApiServiceManager;

/**
 * Base of the loaders: services, and paths put after the host settings.
 */
public class BaseLoader {
    public <T> T getService(Class<T> service) {
        return ApiServiceManager.instance().getApiService(service);
    }

    public String api(String path) {
        return BaseApp.instance().setting("host_api") + path;
    }

    public String apiMiddle(String path) {
        return BaseApp.instance().setting("host_api_middle") + path;
    }

    public String apiRecommend(String path) {
        return BaseApp.instance().setting("host_api_recommend") + path;
    }
}
