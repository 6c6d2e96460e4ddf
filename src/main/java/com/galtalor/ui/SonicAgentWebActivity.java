/*
 * Shows a web page in an AgentWeb view under a title bar, backs it with a Sonic session, and
 * answers the page's file-upload requests with a picture dialog. initViews reads the "flag",
 * "titleName" and "link" extras and builds the AgentWeb from the clients, permission interceptor
 * and middleware defined below. It then creates the Sonic session for the link, exposes it to
 * JavaScript as "sonic", and binds it to the view. A file request stores its callback in
 * uploadCallback or filePathCallback and asks for permissions. onPermissionsReady then shows the
 * dialog, and the picker result, a cancel, or a refusal answers the stored callback and clears it.
 * Back first steps through web history and only finishes the screen when none is left.
 */
package com.galtalor.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentPermissionActivity;
import com.galtalor.ui.dialog.WebViewPictureChooseDialog;
import com.galtalor.ui.web.controller.AgentWebUiController;
import com.galtalor.ui.web.helper.SonicSessionHelper;
import com.galtalor.ui.web.middleware.MiddlewareChromeClient;
import com.galtalor.ui.web.middleware.MiddlewareWebClient;
import com.galtalor.ui.web.sonic.SonicJavaScriptInterface;
import com.galtalor.ui.web.sonic.SonicSessionWrapper;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SonicAgentWebActivity extends BaseTransparentPermissionActivity {
    @BindView(R.id.parent_ll)
    LinearLayout parentLl;
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    /**
     * Value of the "flag" extra, 0 when absent; when it is 1, leaving by back opens MainActivity
     * before this screen finishes.
     */
    private int launchFlag = 0;

    private SonicSessionWrapper sonicSession;
    private SonicSessionHelper sonicSessionHelper;
    private WebViewPictureChooseDialog pictureChooseDialog;
    private MiddlewareWebClientBase webClientMiddleware;
    private MiddlewareWebChromeBase chromeMiddleware;

    /**
     * Passed to the picture dialog when it is built; onActivityResult replaces this field with the
     * picker's result list instead of filling it, so a dialog built earlier does not see the new
     * list through this field.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    protected AgentWeb agentWeb;
    /**
     * At most one pending answer per kind for the page's file input. Each is answered once with
     * files or null and then set back to null, so a later request from the page starts clean.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * 页面初始化标题
     */
    private String titleName;
    /**
     * 跳转地址
     */
    private String linkUrl;

    /**
     * Returned by getPermissions, and checked again in onActivityResult after the user comes back
     * from the app settings screen.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public int getLayoutId() {
        return R.layout.activity_sonic_agent;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isDataLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        // White status bar with alpha 0, then light mode so the status icons stay readable on the
        // white bar.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context,R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        // The dialog is built on the first grant and reused afterwards. Its cancel listener
        // answers the pending callbacks with null, so the page is not left waiting after the user
        // backs out.
        if (pictureChooseDialog == null) {
            /**
             * 创建一个新的拍照/相册弹出框
             */
            pictureChooseDialog = new WebViewPictureChooseDialog(context, R.style.Custom_Dialog, this, selectedMedia);
            pictureChooseDialog.setCancelListener(new WebViewPictureChooseDialog.CancelListener() {
                @Override
                public void onCancel() {
                    resetFileCallbacks();
                }
            });
        }
        pictureChooseDialog.show();
    }

    /**
     * Sends null to each pending callback and clears it; does nothing when neither is set. Called
     * on dialog cancel and when permissions are still refused after the settings screen.
     */
    private void resetFileCallbacks() {
        if (uploadCallback != null) {
            LogUtils.logDebug(tag+"——解决onShowFileChooser方法只执行一次——setNull——1");
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (filePathCallback != null) {
            LogUtils.logDebug(tag+"——解决onShowFileChooser方法只执行一次——setNull——2");
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;

        }
    }

    @Override
    public void initViews() {
        launchFlag = getIntent().getIntExtra("flag", 0);
        titleName = getIntent().getStringExtra("titleName");
        linkUrl = getIntent().getStringExtra("link");
        // An empty or missing title falls back to "详情" until the page reports its own title.
        titleTv.setText(StringUtils2.isEmpty(titleName) ? "详情" : titleName);
        // go(null) loads no URL here; linkUrl is passed only to the Sonic session created below,
        // so that session must be set up after this view exists.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(parentLl, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(-1, 3)//设置进度条颜色与高度
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setAgentWebUIController(new AgentWebUiController(this)) //自定义UI
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(createChromeMiddleware())
                .useMiddlewareWebClient(createWebClientMiddleware())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(null);

        // 父布局背景设为透明
        agentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(0);
        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Asking the parents not to intercept keeps drag gestures inside the WebView, so the page
        // scrolls instead of an enclosing view. Returning false lets the WebView still handle the
        // event itself.
        agentWeb.getWebCreator().getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // AgentWeb debug mode is turned on only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();//调试模式
        }

        // 创建Sonic客户端会话对象
        sonicSession = new SonicSessionWrapper(context, linkUrl);
        sonicSession.createSession();
        // clickTime and loadUrlTime are both taken here within moments of each other and handed to
        // the JavaScript interface as intent extras.
        final long clickTime = System.currentTimeMillis();
        agentWeb.getJsInterfaceHolder().addJavaObject("sonic",
                new SonicJavaScriptInterface(sonicSession.getSessionClient(), new Intent()
                        .putExtra("clickTime", clickTime)
                        .putExtra("loadUrlTime", System.currentTimeMillis())));
        // 连接Sonic会话的web视图
        sonicSession.bindAgentWeb(agentWeb);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Handles the back icon the same way as the hardware back key in onKeyDown.
     */
    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // back() returns false when there is no web history left to step back through;
                // only then does the screen close.
                if (!agentWeb.back()) {
                    if (launchFlag == 1) {
                        ActivityNavigator.startActivity(this, MainActivity.class);
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * webView 的 webChromeClient
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.logDebug(tag+"——加载进度——onProgressChanged()——"+newProgress+"—— view:——"+view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.logDebug(tag+"——网站标题——"+title);
            // The null check covers titles that arrive after the views have been unbound.
            if (titleTv != null) {
                titleTv.setText(StringUtils2.isEmpty(title) ? "详情" : title);
            }
        }

        // Returning true claims the request, so filePathCallback must later be answered. It is
        // answered in onActivityResult or resetFileCallbacks.
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtils.logDebug(tag+"——H5上传图片——1");
            SonicAgentWebActivity.this.filePathCallback = filePathCallback;
            applyForPermission();
            return true;
        }

        // These overloads take a single-Uri callback, stored in uploadCallback. They are answered
        // with only the first picked file.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            LogUtils.logDebug(tag+"——H5上传图片——2");
            uploadCallback = valueCallback;
            applyForPermission();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            LogUtils.logDebug(tag+"——H5上传图片——3");
            uploadCallback = valueCallback;
            applyForPermission();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            LogUtils.logDebug(tag+"——H5上传图片——4");
            uploadCallback = valueCallback;
            applyForPermission();
        }
    };

    /**
     * 权限拦截器
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            LogUtils.logDebug(tag+"——权限——mUrl:"+url+"——permission:"+new Gson().toJson(permissions)+"——action:"+action);
            return false;
        }
    };

    /**
     * webView 的 webViewClient
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        /**
         * 记录页面开始加载的时间
         */
        private HashMap<String, Long> pageStartTimes = new HashMap<>();

        // Defers entirely to the default handling; the logging variant for older API levels is
        // further down.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        //网页内跳转
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.logDebug(tag+"——shouldOverrideUrlLoading1——");
            if (Build.VERSION.SDK_INT >= 21) {
                LogUtils.logDebug(tag+"——轮播图—>21—" + request.getUrl());
                LogUtils.logDebug(tag+"——轮播图—>21—" + request.getUrl().getPath());
                LogUtils.logDebug(tag+"——轮播图—>21—" + request.getUrl().toString());
                // A URL with the pay prefix is handed to another app through ACTION_VIEW. True is
                // returned even when no app can take it, so the WebView never tries to load that
                // scheme; the failure is only logged.
                if (request.getUrl().toString().startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = request.getUrl();
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.logDebug(tag+"——无法打开支付链接——" + e);
                    }
                    return true;
                }
                // Any URL beginning with "tel" is opened through ACTION_VIEW, and true stops the
                // WebView from loading it. Any other URL returns false, so the WebView loads it
                // normally.
                if(request.getUrl().toString().startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                    return true;}
            }
            return false;
        }

        // Applies the same rules as the request-based version. Only the "tel" check trims the URL
        // first: " tel:123" is caught, but a pay URL with leading spaces falls through to false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean flag = false;
            LogUtils.logDebug(tag+"——shouldOverrideUrlLoading2——view:——"+new Gson().toJson(view.getHitTestResult()));
            LogUtils.logDebug(tag+"——WebViewClient——shouldOverrideUrlLoading2:——" + url);
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.logDebug(tag+"——无法打开支付链接——" + e);
                }
                return true;
            }
      if(url.trim().startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true; }
            else {
                flag = false;
            }

            return flag;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.logDebug(tag+"——开始加载——" + url);
            // Keyed by URL, so opening the same URL again overwrites its start time. Entries are
            // never removed.
            pageStartTimes.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.logDebug(tag+"——结束加载——" + url);
            // Timing is logged only when onPageStarted recorded this exact URL string. For
            // example, a start at 1000 ms and a finish at 1350 ms log "used time:350".
            if (pageStartTimes.get(url) != null) {
                long endTime = System.currentTimeMillis();
                Long startTime = pageStartTimes.get(url);
                LogUtils.logDebug(tag + "  page mUrl:" + url + "  used time:" + (endTime - startTime));
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            // Only logs; Gson serialises the request and response objects into the message.
            super.onReceivedHttpError(view, request, response);
            LogUtils.logDebug(tag+"——onReceivedHttpError:3" + "  request:"+new Gson().toJson(request) + "  errorResponse:"+new Gson().toJson(response));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.logDebug(tag+"——onReceivedError:" +errorCode + "  description:"+description + "  errorResponse:"+failingUrl);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // handleKeyEvent consumes the back key while the web view can still go back. When it
        // cannot, the screen finishes, first opening MainActivity when launchFlag is 1.
        if (!agentWeb.handleKeyEvent(keyCode, event)) {
            if (launchFlag == 1) {
                ActivityNavigator.startActivity(this, MainActivity.class);
            }
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * MiddleWareWebChromeBase 使用
     */
    protected MiddlewareWebChromeBase createChromeMiddleware() {
        // Stores the instance in a field and returns it; initViews calls this once while building
        // the AgentWeb.
        return chromeMiddleware = new MiddlewareChromeClient() {
        };
    }

    protected MiddlewareWebClientBase createWebClientMiddleware() {
        return webClientMiddleware = new MiddlewareWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean state = false;
                // URLs starting with "agentweb" are claimed here and never loaded. Every other URL
                // is passed along the middleware chain through super.
                if (url.startsWith("agentweb")) {
                    Log.i(TAG, "agentweb scheme ~");
                    state = true;
                } else {
                    state = super.shouldOverrideUrlLoading(view, url);
                }
                return state;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    @Override
    public void onPause() {
        // Each lifecycle call is forwarded to the web view before the activity's own handling. The
        // null check covers agentWeb not yet being built.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the session helper and the Sonic session. Each is
        // checked for null, so destroy runs even if an object was never created.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        if (sonicSessionHelper != null) {
            sonicSessionHelper.destroy();
        }
        // 销毁会话。
        if (sonicSession != null) {
            sonicSession.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug(tag+"——requestCode——"+requestCode+"——resultCode——"+resultCode+"——data—1—"+data);


        // A successful picker result is turned into file URIs from each item's compressed path.
        // For example, with two picked images, uploadCallback receives the first URI and
        // filePathCallback receives both. An empty pick sends null to each.
        if (resultCode == RESULT_OK) {
            LogUtils.logDebug(tag+"——requestCode——"+requestCode+"——resultCode——"+resultCode+"——data—2—"+data);
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                List<Uri> uris = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LogUtils.logDebug(tag+"——头像——" + selectedMedia.get(i).getCompressPath());
                    uris.add(Uri.fromFile(new File(selectedMedia.get(i).getCompressPath())));
                }
                if (uploadCallback != null) {
                    LogUtils.logDebug(tag+"——H5上传图片——5");
                    uploadCallback.onReceiveValue(uris.isEmpty() ? null : uris.get(0));
                    uploadCallback = null;
                }

                if (filePathCallback != null) {
                    LogUtils.logDebug(tag+"——H5上传图片——6");
                    filePathCallback.onReceiveValue(uris.isEmpty() ? null : uris.toArray(new Uri[0]));
                    filePathCallback = null;
                }
            }
        } else if (requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.logDebug(tag+"——requestCode——"+requestCode+"——resultCode——"+resultCode+"——data—3—"+data);
            if (uploadCallback != null) {
                LogUtils.logDebug(tag+"——requestCode——"+requestCode+"——resultCode——"+resultCode+"——data—4—"+data);
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }

            if (filePathCallback != null) {
                LogUtils.logDebug(tag+"——requestCode——"+requestCode+"——resultCode——"+resultCode+"——data—5—"+data);
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

        // Back from the app settings screen, the permissions are checked again. If they are
        // granted, the picture dialog is built if needed and shown; otherwise the pending
        // callbacks are answered with null.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            boolean hasPermission = EasyPermissions.hasPermissions(this, permissions);
            LogUtils.logDebug(tag+"--从应用程序设置MainActivity返回以下权限:"+hasPermission);
            if (hasPermission) {
                if (pictureChooseDialog == null) {
                    /**
                     * 创建一个新的拍照/相册弹出框
                     */
                    pictureChooseDialog = new WebViewPictureChooseDialog(context, R.style.Custom_Dialog, this, selectedMedia);
                    pictureChooseDialog.setCancelListener(new WebViewPictureChooseDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            resetFileCallbacks();
                        }
                    });
                }
                pictureChooseDialog.show();
            } else {
                resetFileCallbacks();
            }
        }
    }
}
