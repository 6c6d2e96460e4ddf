package com.galtalor;

import android.content.Context;
import android.os.Environment;

import com.galtalor.lib.greendao.base.BaseDao;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * The application under Robolectric: WnxgApplication as it is, on a host that has the native
 * library folder a device always gives (Fresco's SoLoader reads it). Robolectric makes a new
 * application for each test in one process, where a device makes one per process, so the
 * process-wide LeakCanary install and database session are forgotten first. External storage is
 * mounted, as on a device, so that nothing the app saves lands in the host machine's /data.
 */
public class HostApplication extends WnxgApplication {
    @Override
    protected void attachBaseContext(Context base) {
        base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LeakCanaryInternals.installedRefWatcher = null;
        try {
            Field session = BaseDao.class.getDeclaredField("daoSession");
            session.setAccessible(true);
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
