package com.bravatro.xingfuguoyuan.remote.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.base.application.BaseApp;
import com.bravatro.xingfuguoyuan.application.App;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoaderConfigTest extends LoaderTestBase {
    @Test
    public void appStartsFromTheManifest() {
        // Robolectric builds the Application named in the manifest, so it must be App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // This holds only once BaseApp.onCreate has stored the instance.
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.instance());
    }

    @Test
    public void configCalls() throws Exception {
        LoaderConfig loader = LoaderConfig.getInstance();
        // Gson reads untyped JSON numbers as Double, hence 3.0 and not 3.
        assertEquals(3.0, call(ok("{\"signDays\":3}"), loader.getConfig()).get("signDays"));
        // An empty map: the config call sends no query or form parameters.
        assertEquals(Collections.emptyMap(), request("GET", "/shua-video/app/common"));

        // request() with no result check still asserts path and headers, and it consumes the
        // request so the next check sees the next one.
        assertEquals("Farm", call(ok("[{\"title\":\"Farm\"}]"), loader.getKingKong()).get(0).title);
        request("GET", "/shua-video/myPage/kingkong");
        assertEquals("b.png", call(ok("[{\"imageUrl\":\"b.png\"}]"), loader.getBannerList()).get(0).imageUrl);
        request("GET", "/shua-video/banner/list");
        assertEquals("u", call(ok("{\"url\":\"u\"}"), loader.getInviteUrl()).url);
        request("GET", "/shua-video/invite/shareUrl");
        // The reply has no data yet the call completes, so this envelope is handed on whole.
        assertEquals("done", call("{\"code\":0,\"message\":\"done\"}", loader.uploadLbs()).message);
        request("GET", "/bp/user/uploadLbs");
    }
}
