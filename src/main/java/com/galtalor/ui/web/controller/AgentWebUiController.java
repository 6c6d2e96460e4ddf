/*
 * Logs each main-frame load error with its code, description and URL, then leaves the error
 * display to the AgentWeb base class.
 */
package com.galtalor.ui.web.controller;

import android.app.Activity;
import android.webkit.WebView;

import com.galtalor.utils.LogUtils;
import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * 网页的自定义UI：主页面加载出错时显示错误页
 */
public class AgentWebUiController extends AgentWebUIControllerImplBase {

    private final String tag;

    public AgentWebUiController(Activity activity) {
        // The caller's simple class name, used to tag the log line.
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.logDebug(tag + "——页面加载出错——" + errorCode + "——" + description + "——" + failingUrl);
        // Calling super keeps the library's default error handling after the log.
        super.onMainFrameError(view, errorCode, description, failingUrl);
    }
}
