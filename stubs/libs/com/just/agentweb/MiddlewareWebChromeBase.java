// Stand-in for AgentWeb 4.x's MiddlewareWebChromeBase: a WebChromeClient that hands every call on
// to the next client in the chain.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards only progress, title, file chooser and geolocation prompts to the next client. Other
 * WebChromeClient callbacks stop here, unlike AgentWeb, whose middleware forwards them as well.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
    private WebChromeClient next = new WebChromeClient();

    void setNext(WebChromeClient next) {
        this.next = next;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        next.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        next.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return next.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        next.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
