package com.galtalor;

import android.content.Context;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

/**
 * The application under Robolectric: WnxgApplication as it is, on a host that has the native
 * library folder a device always gives (Fresco's SoLoader reads it). Robolectric makes a new
 * application for each test in one process, where a device makes one per process, so the
 * process-wide LeakCanary install is forgotten first.
 */
public class HostApplication extends WnxgApplication {
    @Override
    protected void attachBaseContext(Context base) {
        base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
