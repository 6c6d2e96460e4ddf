/*
 * Logs every broadcast it receives together with its extras. For the custom message action, it
 * packs the intent's message, extras and stamp into a JPushMessageEventBean and posts it on the
 * default EventBus for subscribers elsewhere in the app.
 */
package com.galtalor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtalor.bean.event.JPushMessageEventBean;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class JPushMessageReceiver extends BroadcastReceiver {

	private final String logTag = "——极光推送——JPushMessageReceiver.class——onReceive()——";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String tempLog = logTag + "action:" + intent.getAction() + "——extras: " + bundleToString(bundle);
		LogUtils.logDebug(tempLog);
		if ("com.galtalor.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
			String message = intent.getStringExtra("message");
			String extras = intent.getStringExtra("extras");
			// An intent without a stamp extra yields -1 here.
			int stamp = intent.getIntExtra("stamp", -1);
			EventBus.getDefault().post(new JPushMessageEventBean(stamp, message, extras));
		}
	}

	/**
	 * Flattens a bundle into newline-separated key/value lines for the debug log, reading each
	 * value with getString whatever the key. A null bundle yields an empty string.
	 */
	private String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		if (bundle == null) {
			return sb.toString();
		}
		for (String key : bundle.keySet()) {
			if (key.equals("message")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			} else if (key.equals("extras")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
