/*
 * Gives page JavaScript a JSON string with two timing values read from the launching intent. The
 * intent is stored at construction and read on each getPerformance call. The session helper
 * argument is not used.
 */
package com.galtalor.ui.web.sonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galtalor.ui.web.helper.SonicSessionHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以"sonic"名称注入页面，向页面提供打开页面的耗时数据
 */
public class SonicJavaScriptInterface {

    public static final String PARAM_CLICK_TIME = "clickTime";
    public static final String PARAM_LOAD_URL_TIME = "loadUrlTime";

    private final Intent intent;

    /**
     * @param sessionClient 页面的会话客户端；没有Sonic增量数据可提供，因此不保留
     */
    public SonicJavaScriptInterface(SonicSessionHelper sessionClient, Intent intent) {
        this.intent = intent;
    }

    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        try {
            // An extra that is missing from the intent appears as -1 in the result.
            result.put(PARAM_CLICK_TIME, intent.getLongExtra(PARAM_CLICK_TIME, -1));
            result.put(PARAM_LOAD_URL_TIME, intent.getLongExtra(PARAM_LOAD_URL_TIME, -1));
        } catch (JSONException e) {
            // If building the JSON fails, an empty string is returned instead of JSON, so the page
            // has to handle both forms.
            return "";
        }
        return result.toString();
    }
}
