package com.bravatro.xingfuguoyuan.remote.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.base.helper.Pref;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Loader tests: a MockWebServer on 127.0.0.1 that the host settings point at, and a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoaderTestBase {
    protected MockWebServer server;

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Ends in "/", as Retrofit requires of a base URL, so the host check in ApiServiceManager
        // finds a match.
        String host = server.url("/").toString();
        // All three hosts share one server. request() expects key-7 and 42 in the headers.
        Pref.edit().putString("host_api", host).putString("host_api_middle", host)
                .putString("host_api_recommend", host).putString("news_base_key", "news-key")
                .putString("access_key", "key-7").putString("user_id", "42").apply();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected static String ok(String data) {
        // ok("5") gives {"code":0,"message":"ok","data":5}.
        return "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}";
    }

    /** A map of the given keys and values. */
    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Reads pairs: params("a", "1") gives {a=1}. An odd count throws.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** Answers the call with the reply and waits, idling the main looper, until it ends. */
    protected <T> TestObserver<T> run(String reply, Observable<T> call) throws InterruptedException {
        // Queued before subscribing, so the reply is waiting when the request arrives.
        server.enqueue(new MockResponse().setBody(reply));
        TestObserver<T> observer = call.test();
        // After 10 s the observer is returned unfinished, and call() then fails on assertComplete.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!observer.isTerminated() && System.currentTimeMillis() < deadline) {
            // Results are posted to the main looper, which runs only when idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return observer;
    }

    /** The value that the call handed its subscriber. */
    protected <T> T call(String reply, Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = run(reply, call);
        // Requires exactly one value and completion, with no error.
        observer.assertNoErrors().assertComplete().assertValueCount(1);
        return observer.values().get(0);
    }

    /** Checks the next request's method, path and common headers; returns its query or form parameters. */
    protected Map<String, String> request(String method, String path) throws Exception {
        // Requests are taken in the order sent; null after 5 s with none.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getRequestUrl().encodedPath());
        assertEquals("key-7", request.getHeader("accessKey"));
        assertEquals("42", request.getHeader("userId"));
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        // Query names; a repeated name keeps its first value.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        // Form body: "a=1&b=x%2By" gives {a=1, b=x+y}. An empty body adds nothing.
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            // Limit 2 keeps any further "=" in the value.
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return params;
    }
}
