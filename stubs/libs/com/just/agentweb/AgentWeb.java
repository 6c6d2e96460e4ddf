// Stand-in for AgentWeb 4.x's AgentWeb: puts a WebView with a progress line into the given parent,
// chains the middleware and the app's clients, and handles JavaScript objects, back and the
// WebView's lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AgentWeb implements WebCreator, JsInterfaceHolder, WebLifeCycle {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout webParentLayout;
    private final View indicator;
    private final SecurityType securityType;

    private AgentWeb(final CommonBuilder builder) {
        activity = builder.activity;
        securityType = builder.securityType;
        webParentLayout = new FrameLayout(activity);
        webView = new WebView(activity);
        webParentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new View(activity);
        indicator.setBackgroundColor(builder.indicatorColor == -1 ? Color.rgb(26, 173, 25) : builder.indicatorColor);
        int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
        webParentLayout.addView(indicator, new FrameLayout.LayoutParams(0, height, Gravity.TOP));
        // The WebView is created and added to the parent as soon as createAgentWeb runs, while
        // AgentWeb builds and attaches its WebView only when ready() or go() is called.
        builder.parent.addView(webParentLayout, builder.index, builder.layoutParams);

        AgentWebUIControllerImplBase uiController = builder.uiController != null
                ? builder.uiController : new AgentWebUIControllerImplBase();
        uiController.bind(webParentLayout, builder.errorLayoutId, builder.reloadViewId);

        DefaultWebClient defaultWebClient = new DefaultWebClient(activity, builder.openOtherPageWays,
                builder.interceptUnknownUrl, uiController);
        defaultWebClient.setNext(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        WebViewClient webClient = defaultWebClient;
        for (int i = builder.webClientMiddlewares.size() - 1; i >= 0; i--) {
            builder.webClientMiddlewares.get(i).setNext(webClient);
            webClient = builder.webClientMiddlewares.get(i);
        }
        webView.setWebViewClient(webClient);

        MiddlewareWebChromeBase defaultChromeClient = new MiddlewareWebChromeBase() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = webParentLayout.getWidth() * newProgress / 100;
                indicator.setLayoutParams(params);
                // The width jumps straight to the progress and the line hides at once at 100,
                // while AgentWeb's default indicator animates the width and fades out.
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION};
                // A location permission the app lacks is simply denied to the page here, while
                // AgentWeb first asks the user for the missing permission through its own activity
                // and then answers.
                boolean allowed = (builder.permissionInterceptor == null
                        || !builder.permissionInterceptor.intercept(webView.getUrl(), permissions, "Location"))
                        && ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED;
                callback.invoke(origin, allowed, false);
            }
        };
        defaultChromeClient.setNext(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient());
        WebChromeClient chromeClient = defaultChromeClient;
        for (int i = builder.chromeMiddlewares.size() - 1; i >= 0; i--) {
            builder.chromeMiddlewares.get(i).setNext(chromeClient);
            chromeClient = builder.chromeMiddlewares.get(i);
        }
        webView.setWebChromeClient(chromeClient);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private void ready() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The security type only picks the mixed-content mode here; in AgentWeb it governs the
            // checks made on JavaScript objects added through the JsInterfaceHolder.
            settings.setMixedContentMode(securityType == SecurityType.STRICT_CHECK
                    ? WebSettings.MIXED_CONTENT_NEVER_ALLOW : WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public FrameLayout getWebParentLayout() {
        return webParentLayout;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return this;
    }

    @Override
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        // Any object is added without checks, unlike AgentWeb, which rejects an object that has no
        // methods annotated with JavascriptInterface.
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webParentLayout.getParent();
        if (parent != null) {
            parent.removeView(webParentLayout);
        }
        webParentLayout.removeView(webView);
        webView.destroy();
    }

    /**
     * Goes one page back in the WebView's history; false when there is none.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.index = index;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.indicatorColor = color;
            builder.indicatorHeightDp = heightDp;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayoutId;
        private int reloadViewId = -1;
        private final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        private final List<MiddlewareWebClientBase> webClientMiddlewares = new ArrayList<>();
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayoutId, int reloadViewId) {
            this.errorLayoutId = errorLayoutId;
            this.reloadViewId = reloadViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            webClientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.ready();
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            return agentWeb.go(url);
        }
    }
}
