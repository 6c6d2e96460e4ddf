package com.galtalor;

import android.content.Context;

/**
 * The application under Robolectric: WnxgApplication as it is, on a host that has the native
 * library folder a device always gives (Fresco's SoLoader reads it).
 */
public class HostApplication extends WnxgApplication {
    @Override
    protected void attachBaseContext(Context base) {
        base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
        super.attachBaseContext(base);
    }
}
