/*
 * Hands every broadcast it receives to VersionService as queued work, passing the builder that
 * VersionService holds statically. The intent's action and extras are never read, so any broadcast
 * routed here triggers the same work.
 */
package com.galtalor.lib.versionchecklib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtalor.lib.versionchecklib.VersionService;
import com.galtalor.utils.LogUtils;

public class VersionBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "VersionBroadCastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logDebug(TAG + "------版本更新----onReceive（）--");
        VersionService.enqueueWork(context, VersionService.builder);
    }

}
