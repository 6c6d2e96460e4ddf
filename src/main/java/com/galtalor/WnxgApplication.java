/*
 * Process-wide startup for the app. attachBaseContext runs first and installs multidex and Tinker
 * hotfix support, so both are in place before onCreate runs any initializer. onCreate then sets
 * up, in order, leak detection, Bugly with a patch listener, screen-size layout scaling,
 * AppManager, preferences, the cache utilities, Fresco, JPush and Umeng analytics, but only
 * outside LeakCanary's analyzer process. The Bugly patch listener only logs each hotfix stage and
 * toasts download progress, and onTrimMemory likewise only logs which trim level arrived.
 */
package com.galtalor;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.galtalor.configure.ImagePipelineConfigProvider;
import com.galtalor.utils.AppCacheUtils;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PrefsUtils;

import java.util.Locale;

/**
 * 应用入口class
 */
public class WnxgApplication extends MultiDexApplication {

    /**
     * Resolved from the runtime class, so a subclass would log under its own simple name.
     */
    private final String tag = getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before any code in onCreate can reach classes stored in
        // them.
        MultiDex.install(base);
        // Tinker is installed here, ahead of onCreate, so a downloaded patch can be loaded before
        // the rest of the app starts.
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logDebug(tag + "——app重启——");
        // LeakCanary analyses heaps in a process of its own; skipping setup there keeps that
        // process from starting push, analytics and the other SDKs.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
            // initBugly assigns the Beta flags and patch listener before it calls Bugly.init.
            initBugly();
            //AutoLayout配置初始化
            com.zhy.autolayout.config.AutoLayoutConifg.getInstance().useDeviceSize();
            AppManager.init(this);
            AppManager.setContext(this);

            // Preferences are stored under the name galtalor.
            PrefsUtils.init(this, "galtalor");

            //缓存工具类的初始化
            AppCacheUtils.init(this);
            //Fresco图片加载库初始化
            Fresco.initialize(this, ImagePipelineConfigProvider.getConfig(this));
            //极光推送初始化
            JPushInterface.setDebugMode(true);    //设置开启日志
            // setDebugMode is called first so JPush logging is active from initialization on.
            JPushInterface.init(this);            //初始化 JPush

            //友盟统计
            initUmeng(this);
        }
    }

    //Bugly
    private void initBugly() {
        // With these four flags, patches download and are applied without asking, and the user is
        // not prompted to restart.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canNotifyUserRestart = false;
        Beta.canAutoPatch = true;
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                LogUtils.logDebug(tag + "--补丁下载地址---" + s);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Percent is savedLength * 100 / totalLength in long arithmetic, with totalLength
                // 0 mapped to 0 to avoid division by zero; 512 of 2048 bytes gives 25.
                LogUtils.logDebug(tag + "--补丁下载---" + (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength) + "");
                // Runs on every progress callback, so a toast appears per update; %% prints a
                // literal percent sign after the number.
                Toast.makeText(getApplicationContext(),
                        String.format(Locale.getDefault(), "%s %d%%", Beta.strNotificationDownloading,
                                (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadSuccess(String s) {
                LogUtils.logDebug(tag + "--补丁下载成功---" + s);
            }

            @Override
            public void onDownloadFailure(String s) {
                LogUtils.logDebug(tag + "--补丁下载失败---" + s);
            }

            @Override
            public void onApplySuccess(String s) {
                LogUtils.logDebug(tag + "--补丁应用成功---" + s);
            }

            @Override
            public void onApplyFailure(String s) {
                LogUtils.logDebug(tag + "--补丁应用失败---" + s);
            }

            @Override
            public void onPatchRollback() {
                LogUtils.logDebug(tag + "--补丁回滚");
            }
        };
        // Times Bugly.init alone and logs the elapsed milliseconds.
        long time = System.currentTimeMillis();

        Bugly.init(this, "BUGLY_APP_ID", true);
        LogUtils.logDebug("Bugly初始化时间--->" + (System.currentTimeMillis() - time) + "ms");
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void enableStrictMode() {
        // Permits all thread operations while logging every detected VM-level violation.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /**
     * 程序在内存清理的时候执行
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only these four levels are logged; any other level passes through with only the super
        // call.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                LogUtils.logDebug(tag + "——onTrimMemory()——内存不足，并且该进程已经不可见了——");
                break;
            case TRIM_MEMORY_BACKGROUND:
                LogUtils.logDebug(tag + "——onTrimMemory()——内存不足，并且该进程是后台进程。——");
                break;
            case TRIM_MEMORY_MODERATE:
                LogUtils.logDebug(tag + "——onTrimMemory()——内存不足，并且该进程在后台进程列表的中部——");
                break;
            case TRIM_MEMORY_COMPLETE:
                LogUtils.logDebug(tag + "——onTrimMemory()——内存不足，并且该进程在后台进程列表最后一个，马上就要被清理——");
                break;
        }
    }

    //初始化友盟
    private void initUmeng(Context context) {
        //Log日志开关设置
        UMConfigure.setLogEnabled(true);
        // Initializes Umeng as a phone with null as the last argument, then switches page tracking
        // to automatic collection.
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
