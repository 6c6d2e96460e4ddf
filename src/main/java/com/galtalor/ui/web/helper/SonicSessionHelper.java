/*
 * Keeps the WebView of one AgentWeb instance so that URLs can be loaded through it. bindWebView
 * must come before loadUrl; before binding and after destroy, loadUrl does nothing.
 */
package com.galtalor.ui.web.helper;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

/**
 * 会话与AgentWeb的WebView之间的桥：没有Sonic缓存，页面直接交给WebView加载
 */
public class SonicSessionHelper {

    private WebView webView;

    public void bindWebView(AgentWeb agentWeb) {
        webView = agentWeb.getWebCreator().getWebView();
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        // Null before bindWebView and after destroy, so the load is skipped silently then.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * WebView由AgentWeb销毁，这里只释放引用
     */
    public void destroy() {
        webView = null;
    }
}
