/*
 * Single no-argument callback with nothing returned to the caller.
 */
package com.galtalor.lib.versionchecklib.callback;

/**
 * 取消下载的回调
 */
public interface OnCancelListener {
    void onCancel();
}
