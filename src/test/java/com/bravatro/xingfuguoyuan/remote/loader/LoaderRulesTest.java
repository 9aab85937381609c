package com.bravatro.xingfuguoyuan.remote.loader;

import static org.junit.Assert.assertEquals;

import com.android.base.helper.Pref;
import com.android.base.net.DataFunction;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/**
 * The rules that the loader jobs rest on.
 */
public class LoaderRulesTest extends LoaderTestBase {
    @Test
    public void failureReplyIsAnErrorUnlessTheEnvelopeIsHandedOn() throws Exception {
        // Uses run, not call, since call would fail on the expected error.
        TestObserver<?> unwrapped = run("{\"code\":401,\"message\":\"login again\"}",
                LoaderFarm.getInstance().getAccountInfo());
        unwrapped.assertError(e -> e instanceof DataFunction.ApiException
                && ((DataFunction.ApiException) e).code == 401 && "login again".equals(e.getMessage()));

        // These calls hand on the envelope, so a non-zero code arrives as a value.
        assertEquals(7, call("{\"code\":7,\"message\":\"used\"}", LoaderCredit.getInstance().exchangeTicket("d")).code);
        assertEquals("no water", call("{\"code\":3,\"message\":\"no water\"}", LoaderDrop.getInstance().offlineIncome()).message);
    }

    @Test
    public void newsCountsItsRequestsUntilTen() {
        LoaderNews loader = LoaderNews.getInstance();
        // requestTimes lives on the shared loader, so it is reset here to keep earlier tests from
        // moving the counts.
        loader.requestTimes = 0;
        // The returned call is never subscribed, so the counting happens in news() itself.
        loader.news("1");
        assertEquals(1, Pref.getInt("request_news_times", 0));

        // Starting Pref at 9 reaches the limit within two calls.
        Pref.edit().putInt("request_news_times", 9).apply();
        loader.news("1");
        loader.news("1");
        assertEquals(10, loader.requestTimes);
        assertEquals(11, Pref.getInt("request_news_times", 0));
        // Beyond ten, further calls change neither count.
        loader.news("1");
        assertEquals(10, loader.requestTimes);
        assertEquals(11, Pref.getInt("request_news_times", 0));
    }

    @Test
    public void nullArgumentIsLeftOutAndTheRequestStillSent() throws Exception {
        // phone and county are null and must be absent from the request, not sent empty.
        assertEquals("saved", call(ok("\"saved\""),
                LoaderOrchard.getInstance().postUserInfo("n", null, "pr", "c", null, "d")).data);
        assertEquals(params("name", "n", "province", "pr", "city", "c", "detail", "d"),
                request("GET", "/shua-garden/insert/shop/address"));
    }

    @Test
    public void headersAreEmptyWhenNobodyIsSignedIn() throws Exception {
        // Undoes the signed-in keys set by the base class.
        Pref.edit().remove("access_key").remove("user_id").apply();
        call(ok("{}"), LoaderConfig.getInstance().getConfig());
        // Taken raw, since request() asserts the signed-in header values.
        RecordedRequest sent = server.takeRequest();
        // The headers are still sent, with empty values.
        assertEquals("", sent.getHeader("accessKey"));
        assertEquals("", sent.getHeader("userId"));
    }
}
