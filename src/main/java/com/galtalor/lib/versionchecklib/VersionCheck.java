/*
 * Process-wide entry point for app update checks, held by a lazy holder class so the instance is
 * created on the first getInstance call. Both builder methods return a fresh DownloadBuilder, and
 * cancelAllMission stops VersionService to end running work.
 */
package com.galtalor.lib.versionchecklib;

import android.content.Context;
import android.content.Intent;

import com.galtalor.lib.versionchecklib.builder.DownloadBuilder;

/**
 * 功能:apk版本检查更新库
 */
public class VersionCheck {

    private static class AllenVersionCheckerHolder {
        public static final VersionCheck allenVersionChecker = new VersionCheck();
    }

    public static VersionCheck getInstance() {
        return AllenVersionCheckerHolder.allenVersionChecker;
    }

    /**
     * 取消所有任务
     */
    public void cancelAllMission(Context context) {
        context.stopService(new Intent(context, VersionService.class));
    }

    /**
     * 只下载文件
     */
    public DownloadBuilder downloadOnly() {
        return new DownloadBuilder();
    }

    /**
     * 既下载文件，跟后续的事件操作
     */
    public DownloadBuilder request() {
        return new DownloadBuilder();
    }
}
