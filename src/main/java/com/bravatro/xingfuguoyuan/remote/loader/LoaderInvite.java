/*
 * Serves the invite page, the master lookup and invite-code submission, fetching the InviteService
 * proxy from ApiServiceManager on each call. The three methods reach the server in three ways: a
 * fixed absolute path passed as @Url, a path fixed in @GET, and a URL supplied by the caller.
 * invitePage and getMasterInfo unwrap BaseResponse through DataFunction, while invite returns the
 * parsed VmResultString.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.ApiServiceManager;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmInvitePage;
import com.bravatro.xingfuguoyuan.remote.model.VmMasterInfo;
import com.bravatro.xingfuguoyuan.remote.model.VmResultString;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

/**
 * 邀请
 */
public class LoaderInvite extends BaseLoader {
    /**
     * LoaderInviteHolder is initialized on first access, creating the single instance; because it
     * is public, LoaderInviteHolder.INSTANCE reaches the same object.
     */
    public static LoaderInvite getInstance() {
        return LoaderInviteHolder.INSTANCE;
    }

    /**
     * 邀请页面
     */
    public Observable<VmInvitePage> invitePage() {
        // The string starts with a slash, so Retrofit keeps the base URL's scheme and host and
        // replaces its path with this one.
        return ApiServiceManager.instance()
                .getApiService(InviteService.class)
                .invitePage("/shua-garden/friend/invitePage", Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 师傅基础信息
     */
    public Observable<VmMasterInfo> getMasterInfo(String masterId) {
        // masterId is sent as a query parameter; the endpoint path is fixed in
        // InviteService.masterInfo, not passed here.
        return ApiServiceManager.instance()
                .getApiService(InviteService.class)
                .masterInfo(Headers.headers(), Params.instance().put("masterId", masterId).params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 填写邀请码接口
     *
     * @param masterId 师傅id
     */
    public Observable<VmResultString> invite(String url, String masterId) {
        // The request goes wherever the caller's url points; only masterId is added to the common
        // params, and the response is not unwrapped.
        return ApiServiceManager.instance()
                .getApiService(InviteService.class)
                .inviteCode(url, Headers.headers(), Params.instance().put("masterId", masterId).params())
                .compose(RxUtil.schedulerHelper());
    }

    public static class LoaderInviteHolder {
        public static final LoaderInvite INSTANCE = new LoaderInvite();
    }

    public interface InviteService {
        @GET
        Observable<BaseResponse<VmInvitePage>> invitePage(@Url String url,
                                                          @HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> params);

        @GET("/shua-garden/friend/submitBound")
        Observable<BaseResponse<VmMasterInfo>> masterInfo(@HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> params);

        @GET
        Observable<VmResultString> inviteCode(@Url String url, @HeaderMap Map<String, Object> headers,
                                              @QueryMap Map<String, Object> params);
    }
}
