/*
 * Groups user and account requests behind a lazily created singleton. Methods on the bp/user paths
 * build their URL with apiMiddle and the rest with api, so the two groups take their addresses
 * from different helpers. Calls typed BaseResponse<T> are unwrapped with DataFunction, while the
 * two VmResultBoolean uploads are returned whole. checkVersion is the only method that computes a
 * signature, and it draws a fresh random value on every call.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.coohua.lib_tongdun.Tongdun;
import com.bravatro.xingfuguoyuan.manager.helper.HApi;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmAccessKey;
import com.bravatro.xingfuguoyuan.remote.model.VmAccount;
import com.bravatro.xingfuguoyuan.remote.model.VmApprenticeIndex;
import com.bravatro.xingfuguoyuan.remote.model.VmResultBoolean;
import com.bravatro.xingfuguoyuan.remote.model.VmUserInfo;
import com.bravatro.xingfuguoyuan.remote.model.VmVersion;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class LoaderUser extends BaseLoader {

    /**
     * Returns the single instance; the JVM creates it once, when Holder is first used.
     */
    public static LoaderUser getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final LoaderUser INSTANCE = new LoaderUser();
    }

    public interface UserService {
        @GET
        Observable<BaseResponse<VmAccessKey>> register(@Url String url,
                                              @HeaderMap Map<String, Object> headers,
                                              @QueryMap Map<String, Object> body);

        /**
         * Used by both apprentice and disciple below, which differ only in path and parameters.
         */
        @GET
        Observable<BaseResponse<List<VmApprenticeIndex>>> apprentice(@Url String url,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> body);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<VmVersion>> checkVersion(@Url String url,
                                                @HeaderMap Map<String, Object> headers,
                                                @FieldMap Map<String, Object> body);

        @GET
        Observable<BaseResponse<VmAccount>> accountInfo(@Url String url,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> body);

        @POST
        @FormUrlEncoded
        Observable<VmResultBoolean> uploadLbs(@Url String url,
                                     @HeaderMap Map<String, Object> headers,
                                     @FieldMap Map<String, Object> body);

        @POST
        @FormUrlEncoded
        Observable<VmResultBoolean> uploadApps(@Url String url,
                                      @HeaderMap Map<String, Object> headers,
                                      @FieldMap Map<String, Object> body);


        @GET
        Observable<BaseResponse<VmUserInfo>> getUserInfo(@Url String url,
                                                @HeaderMap Map<String, Object> headers,
                                                @QueryMap Map<String, Object> body);

    }

    private LoaderUser() {
    }


    /**
     * Sends an empty parameter map, so only the headers go with the request, and unwraps to
     * VmAccessKey.
     */
    public Observable<VmAccessKey> register() {
        return getService(UserService.class)
                .register(apiMiddle("bp/user/register"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmAccessKey>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Reads the static Tongdun.tdBlackBox when this method is called, not when the Observable is
     * subscribed. Whatever that field holds at that moment is the value that gets sent.
     */
    public Observable<VmAccessKey> bindWx(String authCode) {
        return getService(UserService.class)
                .register(apiMiddle("bp/user/bindOrLoginByWechat"),
                        Headers.headers(),
                        Params.instance()
                                .put("authCode", authCode)
                                .put("blackBox", Tongdun.tdBlackBox)
                                .params())
                .flatMap(new DataFunction<VmAccessKey>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Requests the same path as LoaderOrchard.apprentice but decodes the payload as a list of
     * VmApprenticeIndex.
     */
    public Observable<List<VmApprenticeIndex>> apprentice(int pageIndex, int pageSize, int status) {
        return getService(UserService.class)
                .apprentice(api("shua-garden/friend/myPrenticeList"),
                        Headers.headers(),
                        Params.instance()
                                .put("pageIndex", pageIndex)
                                .put("pageSize", pageSize)
                                .put("status", status)
                                .params())
                .flatMap(new DataFunction<List<VmApprenticeIndex>>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Reuses the apprentice service method. It differs only in its path and in leaving out the
     * status key.
     */
    public Observable<List<VmApprenticeIndex>> disciple(int pageIndex, int pageSize) {
        return getService(UserService.class)
                .apprentice(api("shua-garden/friend/myDiscipleList"),
                        Headers.headers(),
                        Params.instance()
                                .put("pageIndex", pageIndex)
                                .put("pageSize", pageSize)
                                .params())
                .flatMap(new DataFunction<List<VmApprenticeIndex>>())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * The only request here that carries a signature: rnd, the fixed version number and their
     * HApi.sign result go together into the form body.
     */
    public Observable<VmVersion> checkVersion() {

        // nextInt(20) yields 0 to 19 and the +1 shifts that to 1 to 20, so a draw of 0 becomes "1"
        // and a draw of 19 becomes "20". A new Random is created on each call.
        String rnd = String.valueOf(new Random().nextInt(20) + 1);
        // The literal 105 appears twice, once as appCurVersion and once as a string for HApi.sign.
        // Changing only one of them makes the sent version and the signed version disagree.
        return getService(UserService.class)
                .checkVersion(api("shua-garden/version/check"),
                        Headers.headers(),
                        Params.instance()
                                .put("appCurVersion", 105)
                                .put("rnd", rnd)
                                .put("sign", HApi.sign(rnd, String.valueOf(105)))
                                .params())
                .flatMap(new DataFunction<VmVersion>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Calls the getHomepage path through api and unwraps to VmAccount.
     */
    public Observable<VmAccount> accountInfo() {
        return getService(UserService.class)
                .accountInfo(api("shua-garden/user/getHomepage"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmAccount>())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * The doubles are sent as form fields lat and lon, exactly as passed, with no range check
     * here.
     */
    public Observable<VmResultBoolean> uploadLbs(double latitude, double longitude) {
        return getService(UserService.class)
                .uploadLbs(apiMiddle("bp/user/uploadLbs"),
                        Headers.headers(),
                        Params.instance()
                                .put("lat", latitude)
                                .put("lon", longitude)
                                .params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * pkgName is a single String sent under the key pkgNames. Sending several package names
     * therefore depends on the caller joining them into that one string.
     */
    public Observable<VmResultBoolean> uploadApps(String pkgName) {
        return getService(UserService.class)
                .uploadApps(apiMiddle("bp/user/uploadInstalledApps"),
                        Headers.headers(),
                        Params.instance()
                                .put("pkgNames", pkgName)
                                .params())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * Unlike accountInfo, this call is built with apiMiddle under bp/user, and it unwraps to
     * VmUserInfo.
     */
    public Observable<VmUserInfo> getUserInfo() {
        return getService(UserService.class)
                .getUserInfo(apiMiddle("bp/user/info"),
                        Headers.headers(),
                        Params.instance().params())
                .flatMap(new DataFunction<VmUserInfo>())
                .compose(RxUtil.schedulerHelper());
    }

}
