package com.bravatro.xingfuguoyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.base.helper.Pref;
import com.bravatro.xingfuguoyuan.remote.loader.LoaderConfig;
import com.bravatro.xingfuguoyuan.views.view.DownloadView;
import com.sun.net.httpserver.HttpServer;

import apiserver.ApiServer;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: App from the manifest, the stubs/ API server on a free port, the
 * config fetched from it, and the download window over an Activity.
 * Run with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = ApiServer.start(0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Pref values win over string resources, so every loader host now points at this server.
        Pref.edit().putString("host_api", host).putString("host_api_middle", host)
                .putString("host_api_recommend", host).apply();

        TestObserver<?> config = LoaderConfig.getInstance().getConfig().test();
        // There is no deadline: the loop runs until the call ends, idling the main looper where
        // results are delivered.
        while (!config.isTerminated()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        System.out.println("config: " + config.values() + " errors: " + config.errors());
        server.stop(0);

        // A bare Activity hosts the window, taken through Robolectric's setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadView view = new DownloadView(activity).show();
        view.setVersion("1.0.5");
        view.renderProgress(42);
        System.out.println("download: " + view.vDownloadVersion.getText() + " " + view.vProgressText.getText());
    }
}
