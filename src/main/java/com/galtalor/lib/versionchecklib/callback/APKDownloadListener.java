/*
 * Callbacks for a download's progress, its saved file, or its failure.
 */
package com.galtalor.lib.versionchecklib.callback;

import java.io.File;

/**
 * apk下载进度回调
 */
public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
