/*
 * Exposes the credit-detail and withdrawal-ticket endpoints as Observables through a holder
 * instance. CreditService fixes each path in its annotation, with a leading slash, so Retrofit
 * resolves it against the host root of the base URL and keeps none of the base path. The three
 * reads unwrap BaseResponse through DataFunction. exchangeTicket posts a form and hands back the
 * raw BaseResponse.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmDecInfo;
import com.bravatro.xingfuguoyuan.remote.model.VmRateInfo;
import com.bravatro.xingfuguoyuan.remote.model.VmTickets;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * 积分
 */
public class LoaderCredit extends BaseLoader {
    public static LoaderCredit getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 红包明细
     */
    public Observable<VmDecInfo> getDecList(long lastTime) {
        // lastTime goes into the query map beside the common params and is passed through
        // unchanged, so which page comes back depends only on what the caller supplies.
        return getService(CreditService.class).getDecList(Headers.headers(),
                Params.instance().put("lastTime", lastTime).params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 提现明细和积分明细
     */
    public Observable<VmRateInfo> getRateList(long lastTime) {
        return getService(CreditService.class).getRateList(Headers.headers(),
                Params.instance().put("lastTime", lastTime).params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 提现， 获取提现券
     */
    public Observable<VmTickets> getTickets() {
        return getService(CreditService.class).getTickets(Headers.headers(),
                Params.instance().params())
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * 提现， 兑换提现券
     */
    public Observable<BaseResponse> exchangeTicket(String decId) {
        // decId is sent in the form-encoded POST body under the key "id"; the response is not
        // unwrapped, so success must be read from the BaseResponse.
        return getService(CreditService.class).exchangeTicket(Headers.headers(),
                Params.instance().put("id", decId).params())
                .compose(RxUtil.schedulerHelper());
    }

    private LoaderCredit() {
    }

    public static class Holder {
        public static final LoaderCredit INSTANCE = new LoaderCredit();
    }

    public interface CreditService {
        @GET("/shua-garden/user/getDecList")
        Observable<BaseResponse<VmDecInfo>> getDecList(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> params);

        @GET("/shua-garden/user/getRateList")
        Observable<BaseResponse<VmRateInfo>> getRateList(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> params);

        @GET("/shua-garden/user/rateDetail")
        Observable<BaseResponse<VmTickets>> getTickets(@HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("/shua-garden/user/exchangeTicket")
        Observable<BaseResponse> exchangeTicket(@HeaderMap Map<String, Object> headers,
                                                @FieldMap Map<String, Object> params);

    }

}
