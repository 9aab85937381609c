/*
 * Talks to the turn endpoints through three form-encoded POST calls on a lazily created singleton:
 * reading the wheel data, starting a turn, and adding a reward. Each method builds its URL with
 * api, sends Headers.headers() plus a form body, unwraps the BaseResponse with DataFunction, and
 * then applies RxUtil.schedulerHelper(). Nothing here enforces an order between the calls, so the
 * sequence is left to the caller.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmTurnBeginReward;
import com.bravatro.xingfuguoyuan.remote.model.VmTurnGetReward;
import com.bravatro.xingfuguoyuan.remote.model.VmWheelData;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

public class LoaderWheel extends BaseLoader {

    /**
     * Returns the single instance created when Holder is first used.
     */
    public static LoaderWheel getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final LoaderWheel INSTANCE = new LoaderWheel();
    }

    public interface WheelService {

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmWheelData>> getWheelData(@Url String url,
                                                  @HeaderMap Map<String, Object> headers,
                                                  @FieldMap Map<String, Object> body);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmTurnGetReward>> wheelGetReward(@Url String url,
                                                        @HeaderMap Map<String, Object> headers,
                                                        @FieldMap Map<String, Object> body);


        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmTurnBeginReward>> beginWheelReward(@Url String url,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @FieldMap Map<String, Object> body);

    }

    private LoaderWheel() {
    }

    /**
     * 获取转盘数据
     */
    public Observable<VmWheelData> getWheelData() {
        // Posts an empty form and unwraps the payload to VmWheelData.
        return getService(WheelService.class)
                .getWheelData(api("shua-garden/turn/data"), Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<VmWheelData>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * type is sent as the form field type, passed unchanged; this method does no check on which
     * values are accepted.
     */
    public Observable<VmTurnGetReward> wheelGetReward(int type) {
        return getService(WheelService.class)
                .wheelGetReward(api("shua-garden/turn/add/reward"), Headers.headers(),
                        Params.instance().
                                put("type", type)
                                .params())
                .flatMap(new DataFunction<VmTurnGetReward>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * 开始转盘
     */
    public Observable<VmTurnBeginReward> beginWheelReward() {
        // The method names and paths cross over: beginWheelReward posts to turn/get/reward, while
        // wheelGetReward posts to turn/add/reward.
        return getService(WheelService.class)
                .beginWheelReward(api("shua-garden/turn/get/reward"), Headers.headers(), Params.instance().params())
                .flatMap(new DataFunction<VmTurnBeginReward>())
                .compose(RxUtil.schedulerHelper());
    }

}
