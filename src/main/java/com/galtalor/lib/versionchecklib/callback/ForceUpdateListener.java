/*
 * Single callback with no arguments and nothing returned.
 */
package com.galtalor.lib.versionchecklib.callback;

/**
 * 强制更新时取消下载的回调
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
