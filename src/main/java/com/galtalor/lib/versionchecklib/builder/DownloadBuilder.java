/*
 * Holds the settings for one APK download and hands the builder itself to VersionService, which
 * reads the values back through the getters. Every setter returns the same instance, so
 * configuration chains into one expression that ends in excuteMission. Fields left unset keep
 * their defaults: the three display flags start true, the other flags false, and the URL and
 * listeners null.
 */
package com.galtalor.lib.versionchecklib.builder;

import android.content.Context;

import com.galtalor.lib.versionchecklib.VersionService;
import com.galtalor.lib.versionchecklib.callback.APKDownloadListener;
import com.galtalor.lib.versionchecklib.callback.ForceUpdateListener;
import com.galtalor.lib.versionchecklib.callback.OnCancelListener;

/**
 * apk下载任务的配置
 */
public class DownloadBuilder {

    /**
     * Null until setDownloadUrl is called; nothing here checks it before the work is enqueued.
     */
    private String downloadUrl;
    private boolean forceRedownload;
    private boolean silentDownload;
    /**
     * This flag and the next two default to true, so a caller only sets them to turn a dialog or
     * notification off.
     */
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    private boolean directDownload;
    private ForceUpdateListener forceUpdateListener;
    private APKDownloadListener apkDownloadListener;
    private OnCancelListener onCancelListener;

    /**
     * 交给VersionService执行下载
     */
    public void excuteMission(Context context) {
        // Passes this builder itself, not its values, so every setting should be in place before
        // this call.
        VersionService.enqueueWork(context, this);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns this, as every setter here does, so calls can be chained.
     */
    public DownloadBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public boolean isSilentDownload() {
        return silentDownload;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public boolean isShowDownloadingDialog() {
        return showDownloadingDialog;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowDownloadFailDialog() {
        return showDownloadFailDialog;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public APKDownloadListener getApkDownloadListener() {
        return apkDownloadListener;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }
}
