/*
 * Sends task-completion and reward requests through a lazily created singleton. Each method passes
 * a fixed path beginning with "/" straight to @Url instead of building it with api(). Retrofit
 * resolves such a path against the host of the base URL behind getService and replaces any path
 * part of that base. All three calls are POSTs whose parameters travel in the query string, and
 * each result object is returned as-is, with no DataFunction step.
 */
package com.bravatro.xingfuguoyuan.remote.loader;

import com.android.base.helper.RxUtil;
import com.android.base.net.Params;
import com.bravatro.xingfuguoyuan.remote.base.Headers;
import com.bravatro.xingfuguoyuan.remote.model.VmDailyTask;
import com.bravatro.xingfuguoyuan.remote.model.VmResultInt;
import com.bravatro.xingfuguoyuan.remote.model.VmResultString;

import io.reactivex.Observable;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

public class LoaderTask extends BaseLoader {

    public static LoaderTask getInstance() {
        return LoaderTaskHolder.INSTANCE;
    }

    public static class LoaderTaskHolder {
        public static final LoaderTask INSTANCE = new LoaderTask();
    }

    private LoaderTask() {
    }

    public interface FinishTaskService {

        @POST
        Observable<VmDailyTask> finishTaskV2(@Url String url,
                                    @HeaderMap Map<String, Object> headers,
                                    @QueryMap Map<String, Object> body);


        @POST
        Observable<VmResultInt> luckyTaskFinish(@Url String url,
                                       @HeaderMap Map<String, Object> headers,
                                       @QueryMap Map<String, Object> body);

        @POST
        Observable<VmResultString> getReward(@Url String url,
                                    @HeaderMap Map<String, Object> headers,
                                    @QueryMap Map<String, Object> body);

    }

    /**
     * Takes taskId as a String, while the two methods below take an int and still send it under
     * the same taskId key.
     */
    public Observable<VmDailyTask> finishTaskV2(String taskId) {
        return getService(FinishTaskService.class)
                .finishTaskV2("/shua-garden/task/finish/dailyV2",
                        Headers.headers(),
                        Params.instance().put("taskId", taskId).params())
                .compose(RxUtil.schedulerHelper());
    }


    /**
     * The int id is sent as taskId, so 7 becomes taskId=7; the VmResultInt is returned whole.
     */
    public Observable<VmResultInt> luckyTaskFinish(int id) {
        return getService(FinishTaskService.class)
                .luckyTaskFinish("/shua-garden/task/lucky/finish",
                        Headers.headers(),
                        Params.instance().put("taskId", id).params())
                .compose(RxUtil.schedulerHelper());
    }

    /**
     * Uses the same key mapping as luckyTaskFinish, but on the daily getReward path, and returns a
     * VmResultString.
     */
    public Observable<VmResultString> getReward(int id) {
        return getService(FinishTaskService.class)
                .getReward("/shua-garden/task/daily/getReward",
                        Headers.headers(),
                        Params.instance().put("taskId", id).params())
                .compose(RxUtil.schedulerHelper());
    }
}
