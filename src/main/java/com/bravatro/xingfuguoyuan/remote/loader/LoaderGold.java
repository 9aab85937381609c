/*
 * Wraps the gold, income and common-config endpoints of GoldService behind a holder instance. Each
 * method sends a URL and Headers.headers(), and all but common also send the shared Params map.
 * Results typed BaseResponse<T> go through DataFunction, while getNewUserAward and
 * syncSystemMessage return their VmResult bodies directly. income and partnerIncome share one
 * service method and payload type and differ only in the URL they pass.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmConf;
import com.bravatro.xingfuguoyuan.remote.model.VmIncome;
import com.bravatro.xingfuguoyuan.remote.model.VmIncomeItem;
import com.bravatro.xingfuguoyuan.remote.model.VmResultBoolean;
import com.bravatro.xingfuguoyuan.remote.model.VmResultInt;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

/**
 * 金币
 */
public class LoaderGold extends BaseLoader {

    /**
     * Lazy holder access: the first call initializes Holder and builds the instance, and later
     * calls return that same object.
     */
    public static LoaderGold getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 明细列表
     */
    public Observable<VmIncome> income() {
        return getService(GoldService.class).income(api("shua-garden/earningsPage/pageDetail"),
                Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 合伙人收益明细列表
     */
    public Observable<VmIncome> partnerIncome() {
        // Reuses GoldService.income with a different URL, so this endpoint must answer with the
        // same VmIncome shape for DataFunction and the parser to work.
        return getService(GoldService.class).income(api("shua-garden/partner/earningsDetail"),
                Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 明细--贡献记录
     */
    public Observable<List<VmIncomeItem>> incomeIndex(int pageIndex, int pageSize) {
        // pageIndex and pageSize go into the query unchanged, with no range check here; for
        // example, 2 and 20 send pageIndex=2 and pageSize=20.
        return getService(GoldService.class).incomeIndex(api("shua-garden/earningsPage/contributeRecordList"),
                Headers.headers(),
                Params.instance().put("pageIndex", pageIndex)
                        .put("pageSize", pageSize)
                        .params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 通用配置
     */
    public Observable<VmConf> common() {
        // Only headers are sent: GoldService.common has no query map parameter, so the common
        // Params are not attached to this request.
        return getService(GoldService.class).common(api("shua-garden/app/common"),
                Headers.headers())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 领取新人奖励
     */
    public Observable<VmResultInt> getNewUserAward() {
        // The path string goes to @Url as written, not through api(); being relative, Retrofit
        // resolves it against the base URL.
        return getService(GoldService.class).getNewUserAward("shua-garden/app/redBag",
                Headers.headers(), Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 云端消息推送
     */
    public Observable<VmResultBoolean> syncSystemMessage(int type) {
        // type is the only call-specific query parameter; the VmResultBoolean comes back without
        // passing through DataFunction.
        return getService(GoldService.class).syncSystemMessage(api("walk/task/open/systemMessage"),
                Headers.headers(), Params.instance().put("type", type).params())
                .compose(RxUtil.schedulerHelper());
    }

    private LoaderGold() {
    }

    public static class Holder {
        public static final LoaderGold INSTANCE = new LoaderGold();
    }

    public interface GoldService {
        @GET
        Observable<BaseResponse<VmIncome>> income(@Url String url, @HeaderMap Map<String, Object> headers,
                                                  @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<List<VmIncomeItem>>> incomeIndex(@Url String url, @HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> params);

        @GET
        Observable<VmResultBoolean> syncSystemMessage(@Url String url, @HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> params);

        @GET
        Observable<BaseResponse<VmConf>> common(@Url String url, @HeaderMap Map<String, Object> headers);

        @GET
        Observable<VmResultInt> getNewUserAward(@Url String url, @HeaderMap Map<String, Object> headers,
                                                @QueryMap Map<String, Object> params);
    }
}
