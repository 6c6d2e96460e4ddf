/*
 * Callback through which a progress dialog tells its owner that the user cancelled it.
 */
package com.galtalor.lib.progress;

public interface ProgressCancelListener {
    //进度框被取消时调用
    void onCancelProgress();
}
