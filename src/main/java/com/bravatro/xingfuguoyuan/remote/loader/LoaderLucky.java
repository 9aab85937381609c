/*
 * Requests lucky-reward data as form-encoded POSTs to LuckyService and returns it as Observables
 * through a holder instance. Each method passes a relative path string straight to @Url, with
 * Headers.headers() as headers. The shared Params, plus any call arguments, go as form fields.
 * luckyIndex and luckyMessage unwrap BaseResponse with DataFunction, while luckyReward returns the
 * parsed VmResultInt.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmLuckyIndex;
import com.bravatro.xingfuguoyuan.remote.model.VmLuckyInfo;
import com.bravatro.xingfuguoyuan.remote.model.VmResultInt;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

/**
 * 生肖幸运奖励
 */
public class LoaderLucky extends BaseLoader {
    /**
     * Lazy holder access: Holder is initialized on the first call, which builds the one instance
     * returned from then on.
     */
    public static LoaderLucky getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 幸运产出物
     */
    public Observable<VmLuckyIndex> luckyIndex() {
        // The path has no leading slash, so Retrofit resolves it relative to the base URL's path
        // instead of replacing that path.
        return getService(LuckyService.class).luckyIndex("shua-garden/lucky/feed",
                Headers.headers(), Params.instance().params()).flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 幸运奖励，第一次详情
     *
     * @param type      0未知 1种植 2转盘
     * @param scanVideo 是否观看了视频
     * @param num       num
     */
    public Observable<VmLuckyInfo> luckyMessage(int type, boolean scanVideo, int num) {
        // scanVideo is converted to an int before sending; for example, true becomes scanVideo=1
        // and false becomes scanVideo=0 in the form body.
        return getService(LuckyService.class).luckyMessage("shua-garden/lucky/award/message",
                Headers.headers(), Params.instance().put("type", type)
                        .put("scanVideo", scanVideo ? 1 : 0)
                        .put("num", num)
                        .params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 幸运奖励，领取
     *
     * @param type      0未知 1种植 2转盘
     * @param index     地块index
     */
    public Observable<VmResultInt> luckyReward(int index, int type) {
        // Arguments are taken in the order (index, type); both are written as int form fields
        // under those key names.
        return getService(LuckyService.class).luckyReward("shua-garden/lucky/get/reward",
                Headers.headers(), Params.instance().put("index", index)
                        .put("type", type)
                        .params())
                .compose(RxUtil.schedulerHelper());
    }

    public static class Holder {
        public static final LoaderLucky INSTANCE = new LoaderLucky();
    }

    public interface LuckyService {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmLuckyIndex>> luckyIndex(@Url String url, @HeaderMap Map<String, Object> headers,
                                                          @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmLuckyInfo>> luckyMessage(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                        @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<VmResultInt> luckyReward(@Url String url, @HeaderMap Map<String, Object> headers,
                                                        @FieldMap Map<String, Object> params);
    }
}
