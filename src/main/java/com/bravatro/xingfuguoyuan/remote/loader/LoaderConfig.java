/*
 * Wraps five configuration GET endpoints of ConfigService as RxJava Observables behind one lazily
 * created instance. Each public method builds its request from three pieces: a URL from api(path),
 * the shared Headers.headers() map and the common Params map. It then sends the request through
 * the Retrofit proxy returned by getService. Calls whose service type is BaseResponse<T> are
 * flatMapped through DataFunction, so subscribers receive T, while uploadLbs keeps the raw
 * BaseResponse. Every chain ends with RxUtil.schedulerHelper().
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.farm.model.KingKong;
import com.bravatro.xingfuguoyuan.model.Banner;
import com.bravatro.xingfuguoyuan.model.InviteItem;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.Map;

/**
 * 配置
 */
public class LoaderConfig extends BaseLoader {
    /**
     * Uses the initialization-on-demand holder: INSTANCE is built when Holder is first touched, so
     * the first call creates it and later calls return the same object.
     */
    public static LoaderConfig getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * No DataFunction step here, because the service declares a raw BaseResponse with no payload
     * type; the caller must read the result from the response itself.
     */
    public Observable<BaseResponse> uploadLbs() {
        return getService(ConfigService.class).uploadLbs(api("bp/user/uploadLbs"), Headers.headers(),
                Params.instance().params()).compose(RxUtil.schedulerHelper());
    }

    /**
     * DataFunction turns each BaseResponse<VmConfig> into a VmConfig, so the element type of this
     * Observable follows the generic argument declared in ConfigService.
     */
    public Observable<VmConfig> getConfig() {
        return getService(ConfigService.class).getConfig(api("shua-video/app/common"), Headers.headers(),
                Params.instance().params()).flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * The list type must match the ConfigService declaration, or the flatMap through DataFunction
     * will not compile.
     */
    public Observable<ArrayList<KingKong>> getKingKong() {
        return getService(ConfigService.class).getKingKong(api("shua-video/myPage/kingkong"), Headers.headers(),
                Params.instance().params()).flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    public Observable<ArrayList<Banner>> getBannerList() {
        return getService(ConfigService.class).getBannerList(api("shua-video/banner/list"), Headers.headers(),
                Params.instance().params()).flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }
    
    public Observable<InviteItem> getInviteUrl() {
        return getService(ConfigService.class).getInviteUrl(api("shua-video/invite/shareUrl"), Headers.headers(),
                Params.instance().params()).flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Private, so Holder's static field holds the only instance this class creates; other code
     * reaches it through getInstance or Holder.INSTANCE.
     */
    private LoaderConfig() {
    }

    public static class Holder {
        public static final LoaderConfig INSTANCE = new LoaderConfig();
    }

    public interface ConfigService {
        @GET
        Observable<BaseResponse> uploadLbs(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<VmConfig>> getConfig(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<ArrayList<Banner>>> getBannerList(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                  @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<ArrayList<KingKong>>> getKingKong(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                  @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<InviteItem>> getInviteUrl(@Url String url, @HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> params);
    }
}
