/*
 * Loads a recommended news list for one channel as a form POST and counts requests in preferences.
 * news increments a stored counter while the in-memory requestTimes is below 10. It then builds
 * the URL with apiRecommend and sends the shared headers plus a separate base-key header from
 * HApi. typeId and the current user id go as form fields, and the list is unwrapped through
 * DataFunction.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.Pref;
import com.android.base.helper.RxUtil;
import com.android.base.net.ApiServiceManager;
import com.android.base.net.BaseResponse;
import com.android.base.net.DataFunction;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.application.App;
import com.bravatro.xingfuguoyuan.manager.helper.HApi;
import com.bravatro.xingfuguoyuan.model.VmNews;
import com.bravatro.xingfuguoyuan.remote.base.Headers;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

/**
 * 推荐
 */
public class LoaderNews extends BaseLoader {

    public static LoaderNews getInstance() {
        return LoaderNewsHolder.INSTANCE;
    }

    /**
     * In-memory copy of the stored request count, refreshed before each increment; it starts at 0,
     * so the first call on a new instance always reads preferences.
     */
    public int requestTimes;

    /**
     * 推荐列表
     *
     * @param typeId 频道id
     */
    public Observable<List<VmNews.NewsKH>> news(String typeId) {
        // The check uses the value read on the previous call, not the stored one. Example: stored
        // 9 gives requestTimes 9 and writes 10; the next call reads 10 and writes 11, after which
        // requestTimes is 10 and this block is skipped for good.
        if (requestTimes < 10) {
            requestTimes = Pref.getInt("request_news_times", 0);
            Pref.edit().putInt("request_news_times", requestTimes + 1).apply();
        }
        // The base-key value goes through its own @Header parameter rather than the header map, so
        // it is added even if Headers.headers() lacks it.
        return ApiServiceManager.instance()
                .getApiService(NewsService.class)
                .news(apiRecommend("api/news/"), Headers.headers(), HApi.getBaseKey(),
                        Params.instance().put("typeId", typeId)
                                .put("userId", App.userId())
                                .params()
                )
                .flatMap(new DataFunction<>())
                .compose(RxUtil.schedulerHelper());
    }

    private LoaderNews() {

    }

    public static class LoaderNewsHolder {
        public static final LoaderNews INSTANCE = new LoaderNews();
    }

    public interface NewsService {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<List<VmNews.NewsKH>>> news(@Url String url, @HeaderMap Map<String, Object> headers,
                                                           @Header("base-key") String baseKey,
                                                           @FieldMap Map<String, Object> params);
    }
}
