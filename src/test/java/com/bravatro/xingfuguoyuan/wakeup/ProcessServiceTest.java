package com.bravatro.xingfuguoyuan.wakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessServiceTest {
    private final String name = WakeupService.class.getName();

    @Test
    public void boundServiceAnswersItsNameLocallyAndThroughTheProxy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WakeupService.class);
        // The service has to be declared in the manifest, or resolveService returns null and
        // binding cannot work.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));

        IBinder binder = Robolectric.buildService(WakeupService.class, intent).create().get().onBind(intent);
        // Robolectric does not bind on its own, so the intent is mapped here to the binder that
        // onBind returned.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        IBinder[] bound = new IBinder[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName component, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName component) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection callback is posted to the main looper and runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        ProcessService local = ProcessService.Stub.asInterface(bound[0]);
        // In the same process, asInterface hands back the binder object itself rather than
        // wrapping it in a proxy.
        assertSame(binder, local);
        assertEquals(name, local.getServiceName());
        // Proxy sends the call through transact, so this covers the parcel path as well as the
        // local one.
        assertEquals(name, new ProcessService.Stub.Proxy(bound[0]).getServiceName());
    }

    @Test
    public void firstDefaultImplementationStays() {
        ProcessService first = new ProcessService.Default();
        // The default is static: null is refused, the first non-null is taken and later ones are
        // refused.
        assertFalse(ProcessService.Stub.setDefaultImpl(null));
        assertTrue(ProcessService.Stub.setDefaultImpl(first));
        assertFalse(ProcessService.Stub.setDefaultImpl(new ProcessService.Default()));
        assertSame(first, ProcessService.Stub.getDefaultImpl());
    }
}
