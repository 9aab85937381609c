package com.bravatro.xingfuguoyuan.wakeup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound service that answers ProcessService calls with its own name.
 */
public class WakeupService extends Service {
    /**
     * One binder serves every bind. It answers with this class's fully qualified name.
     */
    private final ProcessService.Stub binder = new ProcessService.Stub() {
        @Override
        public String getServiceName() {
            return WakeupService.class.getName();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
