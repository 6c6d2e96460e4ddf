/*
 * Background service that downloads an update APK with OkHttp, reports progress on the main
 * thread, then launches the system installer. enqueueWork stores the DownloadBuilder in a static
 * field before starting the service, and each start or START_DOWNLOAD_APK event runs startDownload
 * again. Data goes to a temporary file renamed only when complete, so the APK path never holds a
 * partial download. Listener calls and events are posted to the main looper, and the service stops
 * after success or after a failure with no dialog.
 */
package com.galtalor.lib.versionchecklib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.galtalor.lib.versionchecklib.builder.DownloadBuilder;
import com.galtalor.lib.versionchecklib.eventbus.AllenEventType;
import com.galtalor.lib.versionchecklib.eventbus.CommonEvent;
import com.galtalor.lib.versionchecklib.utils.FileHelper;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载builder中的apk，以CommonEvent通知进度(100)、开始(104)、完成(101)与失败(103)，
 * 收到START_DOWNLOAD_APK(98)时重新下载，完成后安装。
 */
public class VersionService extends Service {
    private static final String TAG = "VersionService";

    /**
     * Written by enqueueWork and read once into a local by startDownload, so a later replacement
     * does not change the callbacks of a request already running.
     */
    public static DownloadBuilder builder;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    /**
     * Sets the builder before starting the service because onStartCommand reads it at once;
     * calling again while running replaces it and restarts the download.
     */
    public static void enqueueWork(Context context, DownloadBuilder downloadBuilder) {
        builder = downloadBuilder;
        context.startService(new Intent(context, VersionService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDownload();
        // The system will not restart the service after killing it, which matters because a new
        // process would have a null static builder.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event.getEventType() == AllenEventType.START_DOWNLOAD_APK) {
            startDownload();
        }
    }

    private void startDownload() {
        final DownloadBuilder downloadBuilder = builder;
        if (downloadBuilder == null || downloadBuilder.getDownloadUrl() == null) {
            stopSelf();
            return;
        }
        // The path is fixed per package, so every download reuses the same file; the cache path
        // must end with a separator for this concatenation.
        final File file = new File(FileHelper.getDownloadApkCachePath() + getPackageName() + ".apk");
        // A leftover file is reused only if it parses as an APK with a strictly higher versionCode
        // than the installed app and no fresh download is forced: versionCode 12 over an installed
        // 11 installs at once with no request, while 11 over 11 is fetched again.
        if (file.exists() && !downloadBuilder.isForceRedownload() && isNewerApk(file)) {
            onDownloadSuccess(downloadBuilder, file);
            return;
        }
        if (call != null) {
            call.cancel();
        }
        if (downloadBuilder.isShowDownloadingDialog() && !downloadBuilder.isSilentDownload()) {
            sendEvent(AllenEventType.UPDATE_DOWNLOADING_START, null, true);
        }
        call = client.newCall(new Request.Builder().url(downloadBuilder.getDownloadUrl()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A cancelled call also lands in onFailure; this check keeps a deliberate cancel
                // from being reported as a failure.
                if (!c.isCanceled()) {
                    postFailure(downloadBuilder, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    writeFile(downloadBuilder, response.body(), file);
                    // The file is written on OkHttp's worker thread; only success handling is
                    // posted to the main thread, where it starts an activity and stops the
                    // service.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadSuccess(downloadBuilder, file);
                        }
                    });
                } catch (IOException e) {
                    if (!c.isCanceled()) {
                        postFailure(downloadBuilder, e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void writeFile(final DownloadBuilder downloadBuilder, ResponseBody body, File file) throws IOException {
        // contentLength is -1 when the server sends no length, and then no progress is reported,
        // only completion.
        long total = body.contentLength();
        long read = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        // A sibling .tmp file keeps a partial download from being taken as a finished APK by the
        // reuse check.
        File tmp = new File(file.getPath() + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                if (total > 0) {
                    // Computed in long before the cast so large files do not overflow: 3,000,000
                    // of 12,000,000 bytes gives 25. Only a changed percent posts an update, so a
                    // normal download posts at most 101 times.
                    final int progress = (int) (read * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadBuilder.getApkDownloadListener() != null) {
                                    downloadBuilder.getApkDownloadListener().onDownloading(progress);
                                }
                                if (downloadBuilder.isShowDownloadingDialog() && !downloadBuilder.isSilentDownload()) {
                                    sendEvent(AllenEventType.UPDATE_DOWNLOADING_PROGRESS, progress, true);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            out.close();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("rename failed");
        }
    }

    private boolean isNewerApk(File file) {
        PackageManager pm = getPackageManager();
        // Returns null for a file that does not parse as an APK, such as a truncated one, which
        // counts as not newer.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
        if (archive == null) {
            return false;
        }
        try {
            return archive.versionCode > pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void postFailure(final DownloadBuilder downloadBuilder, IOException e) {
        LogUtils.logDebug(TAG + "——下载失败——" + e.getMessage());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadBuilder.getApkDownloadListener() != null) {
                    downloadBuilder.getApkDownloadListener().onDownloadFail();
                }
                if (downloadBuilder.isShowDownloadFailDialog() && !downloadBuilder.isSilentDownload()) {
                    // 服务保持运行，等待重试(98)或cancelAllMission
                    sendEvent(AllenEventType.UPDATE_DOWBLOADING_FAILED, null, false);
                } else {
                    stopSelf();
                }
            }
        });
    }

    private void onDownloadSuccess(DownloadBuilder downloadBuilder, File file) {
        sendEvent(AllenEventType.DOWNLOAD_COMPLETE, file, true);
        if (downloadBuilder.getApkDownloadListener() != null) {
            downloadBuilder.getApkDownloadListener().onDownloadSuccess(file);
        }
        installApk(file);
        stopSelf();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24 a file URI handed to another app throws, so the file is shared through a
        // FileProvider whose authority, package name plus .versionProvider, must match the
        // manifest declaration, and read permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".versionProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Posts on the default bus that receiveEvent also subscribes to, so this service receives its
     * own events and acts only on START_DOWNLOAD_APK.
     */
    private static <T> void sendEvent(int eventType, T data, boolean successful) {
        CommonEvent<T> event = new CommonEvent<>();
        event.setEventType(eventType);
        event.setData(data);
        event.setSuccessful(successful);
        EventBus.getDefault().post(event);
    }
}
