/*
 * Wraps the orchard-side HTTP endpoints behind one lazily created singleton. Each public method
 * builds a full URL with api(...), takes its headers from Headers.headers() and its query values
 * from a fresh Params chain, then calls the matching OrchardService method on the proxy returned
 * by getService. Responses typed BaseResponse<T> pass through flatMap with a DataFunction<T>, so
 * callers receive T alone. Endpoints typed VmResultString or VmResultInt skip that step and hand
 * back the whole object. Every chain ends with RxUtil.schedulerHelper() applied through compose,
 * and no request is sent until a caller subscribes.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmApprentice;
import com.bravatro.xingfuguoyuan.remote.model.VmCircleSheet;
import com.bravatro.xingfuguoyuan.remote.model.VmCooperRecord;
import com.bravatro.xingfuguoyuan.remote.model.VmDiscipleBean;
import com.bravatro.xingfuguoyuan.remote.model.VmExRecord;
import com.bravatro.xingfuguoyuan.remote.model.VmExStore;
import com.bravatro.xingfuguoyuan.remote.model.VmMyMaster;
import com.bravatro.xingfuguoyuan.remote.model.VmOutRecord;
import com.bravatro.xingfuguoyuan.remote.model.VmRecruitPartner;
import com.bravatro.xingfuguoyuan.remote.model.VmResultInt;
import com.bravatro.xingfuguoyuan.remote.model.VmResultString;
import com.bravatro.xingfuguoyuan.remote.model.VmShopAddress;
import com.bravatro.xingfuguoyuan.remote.model.VmWalletData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no fields of its own, so no state carries over between calls; each method builds its
 * header map and parameter map anew on every call.
 */
public class LoaderOrchard extends BaseLoader {

    /**
     * Returns the single instance. The JVM initialises Holder, and with it the instance, on first
     * use of Holder rather than when LoaderOrchard itself is loaded.
     */
    public static LoaderOrchard getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder is public, so INSTANCE can also be read directly; both routes give the same object.
     */
    public static class Holder {
        public static final LoaderOrchard INSTANCE = new LoaderOrchard();
    }

    public interface OrchardService {

        /**
         * Decodes the list elements as VmDiscipleBean, while LoaderUser.disciple requests the same
         * path and decodes them as VmApprenticeIndex; a change to the response shape affects both.
         */
        @GET
        Observable<BaseResponse<ArrayList<VmDiscipleBean>>> disciple(@Url String url,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> body);


        /**
         * Typed as VmResultString rather than BaseResponse, so the public wrapper has no
         * DataFunction step and the caller reads the result object directly.
         */
        @GET
        Observable<VmResultString> exchangeGoods(@Url String url,
                                        @HeaderMap Map<String, Object> headers,
                                        @QueryMap Map<String, Object> body);

        @GET
        Observable<VmResultString> friendBound(@Url String url,
                                      @HeaderMap Map<String, Object> headers,
                                      @QueryMap Map<String, Object> body);

        @GET
        Observable<BaseResponse<ArrayList<VmCircleSheet>>> getCircleSheet(@Url String url,
                                                                 @HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> body);

        @GET
        Observable<BaseResponse<ArrayList<VmCooperRecord>>> getCooperRecord(@Url String url,
                                                                   @HeaderMap Map<String, Object> headers,
                                                                   @QueryMap Map<String, Object> body);

        @GET
        Observable<BaseResponse<ArrayList<VmExRecord>>> getExHistory(@Url String url,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> body);

        /**
         * One VmExStore payload, not a list, unlike the record endpoints around it.
         */
        @GET
        Observable<BaseResponse<VmExStore>> getExStoreList(@Url String url,
                                                  @HeaderMap Map<String, Object> headers,
                                                  @QueryMap Map<String, Object> body);

        /**
         * Typed as VmResultInt with no wrapper, so getNotEnoughWater passes it through without
         * unwrapping.
         */
        @GET
        Observable<VmResultInt> getNotEnoughWater(@Url String url,
                                         @HeaderMap Map<String, Object> headers,
                                         @QueryMap Map<String, Object> body);


        @GET
        Observable<BaseResponse<ArrayList<VmOutRecord>>> getWithdrawalHistory(@Url String url,
                                                                     @HeaderMap Map<String, Object> headers,
                                                                     @QueryMap Map<String, Object> body);

        @GET
        Observable<BaseResponse<VmMyMaster>> getMyMasterInfo(@Url String url,
                                                    @HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> body);

        /**
         * Same path as LoaderUser's apprentice call, but decoded as a single VmApprentice object
         * rather than a list.
         */
        @GET
        Observable<BaseResponse<VmApprentice>> apprentice(@Url String url,
                                                 @HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> body);

        @GET
        Observable<VmResultString> cooperWithdrawal(@Url String url,
                                           @HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> body);

        /**
         * The last parameter is named map rather than body; the name exists only on the Java side
         * and has no effect on the request.
         */
        @GET
        Observable<VmResultString> postUserInfo(@Url String url,
                                       @HeaderMap Map<String, Object> headers,
                                       @QueryMap Map<String, Object> map);

        @GET
        Observable<BaseResponse<VmShopAddress>> getUserAddress(@Url String url,
                                                      @HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> map);


        @GET
        Observable<BaseResponse<VmRecruitPartner>> getRecruitPartner(@Url String url,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> map);

        @GET
        Observable<VmResultString> getCooperInviteReward(@Url String url,
                                                @HeaderMap Map<String, Object> headers,
                                                @QueryMap Map<String, Object> map);

        @GET
        Observable<BaseResponse<VmWalletData>> getBalanceData(@Url String url,
                                                     @HeaderMap Map<String, Object> headers,
                                                     @QueryMap Map<String, Object> body);

    }

    /**
     * Private, so Holder.INSTANCE is the only instance that can exist.
     */
    private LoaderOrchard() {
    }


    /**
     * Pages through disciple entries. pageIndex and pageSize go into the query unchanged, so
     * pageIndex 2 with pageSize 20 is sent as pageIndex=2 and pageSize=20. The method does not
     * adjust the paging base, so whether the first page is 0 or 1 is set by the caller.
     */
    public Observable<ArrayList<VmDiscipleBean>> disciple(int pageIndex, int pageSize) {
        return getService(OrchardService.class)
                .disciple(api("shua-garden/friend/myDiscipleList"),
                        Headers.headers(),
                        Params.instance().put("pageIndex", pageIndex)
                                .put("pageSize", pageSize)
                                .params())
                .flatMap(new DataFunction<ArrayList<VmDiscipleBean>>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Sends an empty parameter map and returns the VmResultInt whole, so any check on its contents
     * falls to the subscriber.
     */
    public Observable<VmResultInt> getNotEnoughWater() {
        return getService(OrchardService.class)
                .getNotEnoughWater(api("shua-garden/get/video/water"),
                        Headers.headers(),
                        Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Pages by the long lastTime instead of a page number, and sends the value exactly as passed.
     * The value that starts the list is chosen by the caller.
     */
    public Observable<ArrayList<VmOutRecord>> getWithdrawalHistory(long lastTime) {
        return getService(OrchardService.class)
                .getWithdrawalHistory(api("shua-garden/cooperation/cash/record"),
                        Headers.headers(),
                        Params.instance().put("lastTime", lastTime).params())
                .flatMap(new DataFunction<ArrayList<VmOutRecord>>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Sends the key "index", not "pageIndex" as disciple does. Renaming this key changes what
     * reaches the server even though the Java parameter name would stay the same.
     */
    public Observable<ArrayList<VmCooperRecord>> getCooperRecord(int index, int pageSize) {
        return getService(OrchardService.class)
                .getCooperRecord(api("shua-garden/cooperation/record"),
                        Headers.headers(),
                        Params.instance().put("index", index)
                                .put("pageSize", pageSize)
                                .params())
                .flatMap(new DataFunction<ArrayList<VmCooperRecord>>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * The Java name getExRecord maps to the service method getExHistory; only the path passed to
     * api decides which endpoint is called.
     */
    public Observable<ArrayList<VmExRecord>> getExRecord() {
        return getService(OrchardService.class)
                .getExHistory(api("shua-garden/cash/record"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<ArrayList<VmExRecord>>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Builds no parameters, unwraps the BaseResponse to VmExStore, then applies the shared
     * transformer.
     */
    public Observable<VmExStore> getExStoreList() {
        return getService(OrchardService.class)
                .getExStoreList(api("shua-garden/fruit/shop"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmExStore>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Follows the same no-argument pattern: an empty Params map, DataFunction unwrapping to the
     * list, then schedulerHelper.
     */
    public Observable<ArrayList<VmCircleSheet>> getCircleSheet() {
        return getService(OrchardService.class)
                .getCircleSheet(api("shua-garden/shai/order"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<ArrayList<VmCircleSheet>>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Unwraps to a single VmMyMaster; the request carries only the headers.
     */
    public Observable<VmMyMaster> getMyMasterInfo() {
        return getService(OrchardService.class)
                .getMyMasterInfo(api("shua-garden/master/info"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmMyMaster>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * productId goes out as one query value, e.g. productId=42 for 42, and the VmResultString
     * comes back without unwrapping.
     */
    public Observable<VmResultString> exchangeGoods(int productId) {
        return getService(OrchardService.class)
                .exchangeGoods(api("shua-garden/garden/cash"),
                        Headers.headers(),
                        Params.instance().put("productId", productId).params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * The Java name bindMaster maps to the friendBound service method. masterId is passed as a
     * String and put into the query unchecked, so no format or null test happens here.
     */
    public Observable<VmResultString> bindMaster(String masterId) {
        return getService(OrchardService.class)
                .friendBound(api("shua-garden/frined/bound"),
                        Headers.headers(),
                        Params.instance().put("masterId", masterId).params())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Adds a status filter to the usual pageIndex and pageSize pair; all three ints go into the
     * query as given.
     */
    public Observable<VmApprentice> apprentice(int pageIndex, int pageSize, int status) {
        return getService(OrchardService.class)
                .apprentice(api("shua-garden/friend/myPrenticeList"),
                        Headers.headers(),
                        Params.instance()
                                .put("pageIndex", pageIndex)
                                .put("pageSize", pageSize)
                                .put("status", status)
                                .params())
                .flatMap(new DataFunction<VmApprentice>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Sends an empty parameter map, so nothing beyond Headers.headers() goes with the request. The
     * result is returned as a raw VmResultString.
     */
    public Observable<VmResultString> cooperWithdrawal() {
        return getService(OrchardService.class)
                .cooperWithdrawal(api("shua-garden/cooperation/cash"),
                        Headers.headers(),
                        Params.instance().params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * The wire keys differ from the Java parameter names: area is sent as county and addr as
     * detail, while the other four keep their names. Every argument goes to Params.put without a
     * check here, so how a null is handled is up to Params.
     */
    public Observable<VmResultString> postUserInfo(String name, String phone,
                                          String province, String city, String area, String addr) {
        return getService(OrchardService.class)
                .postUserInfo(api("shua-garden/insert/shop/address"),
                        Headers.headers(),
                        Params.instance()
                                .put("name", name)
                                .put("phone", phone)
                                .put("province", province)
                                .put("city", city)
                                .put("county", area)
                                .put("detail", addr)
                                .params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Reads from get/shop/address, the sibling path of postUserInfo's insert/shop/address, and
     * unwraps to VmShopAddress.
     */
    public Observable<VmShopAddress> getUserAddress() {
        return getService(OrchardService.class)
                .getUserAddress(api("shua-garden/get/shop/address"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmShopAddress>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Unwraps the cooperation invite-task payload to VmRecruitPartner; no parameters are sent.
     */
    public Observable<VmRecruitPartner> getRecruitPartner() {
        return getService(OrchardService.class)
                .getRecruitPartner(api("shua-garden/cooperation/invite/task"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmRecruitPartner>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * id is sent under the key id, e.g. id=3, and the VmResultString is returned whole.
     */
    public Observable<VmResultString> getCooperInviteReward(int id) {
        return getService(OrchardService.class)
                .getCooperInviteReward(api("shua-garden/cooperation/invite/reward"),
                        Headers.headers(),
                        Params.instance().put("id", id).params())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * The Java name getWalletData maps to the service method getBalanceData on the
     * cooperation/cash/page path, and the result unwraps to VmWalletData.
     */
    public Observable<VmWalletData> getWalletData() {
        return getService(OrchardService.class)
                .getBalanceData(api("shua-garden/cooperation/cash/page"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmWalletData>())
                .compose(RxUtil.schedulerHelper());
    }

}
