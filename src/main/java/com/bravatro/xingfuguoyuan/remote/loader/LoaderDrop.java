/*
 * Groups water-drop, ranking and offline-income endpoints behind a holder instance. Every method
 * calls a bare @GET of DropService, with api(path) as the full URL, Headers.headers() and the
 * shared Params map. getDropRankList, getRankReward and getMyDrops declare BaseResponse<T> and are
 * unwrapped with DataFunction. offlineIncome, dropDouble and exitAppNotify declare VmResult types
 * directly, so they emit the whole parsed body without a flatMap. All chains finish with
 * RxUtil.schedulerHelper().
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmDropRankList;
import com.bravatro.xingfuguoyuan.remote.model.VmMyDrop;
import com.bravatro.xingfuguoyuan.remote.model.VmRankGoldWin;
import com.bravatro.xingfuguoyuan.remote.model.VmResultInt;
import com.bravatro.xingfuguoyuan.remote.model.VmResultString;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

/**
 * 水珠, 排行榜，离线收益
 */
public class LoaderDrop extends BaseLoader {

    public static LoaderDrop getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 水珠排行榜消息
     */
    public Observable<VmDropRankList> getDropRankList() {
        // The chain is built anew on each call and nothing is cached in the loader; a Retrofit
        // Observable runs its request once per subscription.
        return getService(DropService.class)
                .getDropRankList(api("shua-garden/rank/water/Message"), Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 领取排行榜奖励
     */
    public Observable<VmRankGoldWin> getRankReward() {
        return getService(DropService.class)
                .getRankReward(api("shua-garden/rank/reward/win"), Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 领取离线收益
     */
    public Observable<VmResultInt> offlineIncome() {
        // The service returns VmResultInt itself rather than a BaseResponse, so there is nothing
        // for DataFunction to unwrap and the caller gets the whole result object.
        return getService(DropService.class).offlineIncome(api("shua-garden/water/outline/income"),
                Headers.headers(), Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 水珠对换金币翻倍
     */
    public Observable<VmResultInt> dropDouble() {
        return getService(DropService.class).dropDouble(api("shua-garden/water/double/reward"),
                Headers.headers(), Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 水珠明细
     */
    public Observable<VmMyDrop> getMyDrops(long lastTime) {
        // lastTime is the only call-specific parameter; it is put into the common Params before
        // the map is built and sent as a query parameter.
        return getService(DropService.class)
                .getMyDrops(api("shua-garden/user/water/details"), Headers.headers(),
                        Params.instance().put("lastTime", lastTime).params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 退出游戏通知接口
     */
    public Observable<VmResultString> exitAppNotify() {
        // Takes nothing beyond the shared headers and params, and emits the VmResultString exactly
        // as the service parses it.
        return getService(DropService.class).exitAppNotify(api("shua-garden/quit/notice"), Headers.headers(),
                Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Private so only Holder creates an instance.
     */
    private LoaderDrop() {

    }

    /**
     * Holder idiom: INSTANCE is created on first access to Holder, which getInstance triggers;
     * because Holder is public, Holder.INSTANCE reaches the same object.
     */
    public static class Holder {
        public static final LoaderDrop INSTANCE = new LoaderDrop();
    }

    public interface DropService {
        @GET
        Observable<BaseResponse<VmDropRankList>> getDropRankList(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> params);


        @GET
        Observable<BaseResponse<VmRankGoldWin>> getRankReward(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<VmMyDrop>> getMyDrops(@Url String url, @HeaderMap Map<String, Object> headers,
                                                                @QueryMap Map<String, Object> params);

        @GET
        Observable<VmResultString> exitAppNotify(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

        @GET
        Observable<VmResultInt> offlineIncome(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

        @GET
        Observable<VmResultInt> dropDouble(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

    }

}
