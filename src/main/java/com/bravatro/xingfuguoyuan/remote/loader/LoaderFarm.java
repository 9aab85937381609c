/*
 * Fetches account, share and version info and reports a finished business task, each as an
 * Observable. This class skips getService and asks ApiServiceManager.instance() directly for the
 * FarmService proxy on each call. Paths are fixed in the annotations with a leading slash, so they
 * resolve against the host root. The three reads unwrap BaseResponse with DataFunction, while
 * getBusinessFinish returns the service's VmResultString unchanged.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.ApiServiceManager;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.farm.model.VmAccountInfo;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmCheckVersion;
import com.bravatro.xingfuguoyuan.remote.model.VmResultString;
import com.bravatro.xingfuguoyuan.remote.model.VmShareUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * 接口
 */
public class LoaderFarm extends BaseLoader {

    /**
     * Returns the instance held by Holder.
     */
    public static LoaderFarm getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取账户信息
     */
    public Observable<VmAccountInfo> getAccountInfo() {
        // Headers.headers() and Params.instance() are called afresh on every invocation rather
        // than stored in the loader, so each request uses the values current at call time.
        return ApiServiceManager.instance()
                .getApiService(FarmService.class)
                .getAccountInfo(Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 获取分享信息
     */
    public Observable<VmShareUrl> getShareUrl() {
        return ApiServiceManager.instance()
                .getApiService(FarmService.class)
                .getShareUrl(Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 获取版本信息
     */
    public Observable<VmCheckVersion> checkAppVersion() {
        return ApiServiceManager.instance()
                .getApiService(FarmService.class)
                .checkAppVersion(Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 业务完成
     */
    public Observable<VmResultString> getBusinessFinish(int taskId) {
        // taskId is added to the query map as an int; the service already declares VmResultString,
        // so there is no DataFunction step.
        return ApiServiceManager.instance()
                .getApiService(FarmService.class)
                .getBusinessFinish(Headers.headers(), Params.instance().put("taskId", taskId).params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Private, so Holder.INSTANCE is the only instance this class makes.
     */
    private LoaderFarm() {

    }

    public static class Holder {
        public static final LoaderFarm INSTANCE = new LoaderFarm();
    }

    /**
     * Every path starts with a slash, which makes Retrofit replace any path part of the base URL
     * and keep only its scheme, host and port.
     */
    public interface FarmService {
        @GET("/shua-garden/user/message")
        Observable<BaseResponse<VmAccountInfo>> getAccountInfo(@HeaderMap Map<String, Object> headers,
                                                               @QueryMap Map<String, Object> params);

        @GET("/shua-garden/invite/shareUrl")
        Observable<BaseResponse<VmShareUrl>> getShareUrl(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> params);

        @GET("/shua-garden/version/check")
        Observable<BaseResponse<VmCheckVersion>> checkAppVersion(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> params);

        @GET("/shua-garden/task/business/finish")
        Observable<VmResultString> getBusinessFinish(@HeaderMap Map<String, Object> headers,
                                                     @QueryMap Map<String, Object> params);
    }
}
