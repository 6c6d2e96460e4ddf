/*
 * Loads the address from the "link" intent extra in a WebView, with a placeholder for errors and
 * for no network that reloads when tapped. The WebViewClient hands payment and tel links to other
 * apps and notes whether the main frame failed, so onPageFinished can show the error state. The
 * WebChromeClient copies the page title and catches file-upload requests: each one stores a value
 * callback and calls applyForPermission. When permissions are ready, a picture dialog opens, and
 * onActivityResult passes the chosen files, or null, to the stored callback and clears it so the
 * page can ask again.
 */
package com.galtalor.ui.tab1.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentPermissionActivity;
import com.galtalor.ui.dialog.WebViewPictureChooseDialog;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.NetworkUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.widget.CustomProgress;
import com.galtalor.widget.EmptyView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BannerWebActivity extends BaseTransparentPermissionActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Address used for the first load and for every retry; after a failed load it is replaced by
     * the failing URL, so a retry reloads that page.
     */
    private String linkUrl;
    private CustomProgress progressDialog;
    /**
     * Reset in onPageStarted, set by onReceivedError and read in onPageFinished, so it only
     * describes the current load.
     */
    private boolean loadError = false;
    private WebSettings webSettings;
    private List<LocalMedia> selectedMedia = new ArrayList<>();  //用于存储所选择的多媒体文件
    private WebViewPictureChooseDialog pictureChooseDialog;
    /**
     * Requested through getPermissions and checked again when the user comes back from the app
     * settings screen.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * H5文件选择回调
     */
    public ValueCallback<Uri> filePathCallback;

    /**
     * H5文件选择回调（多文件）
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    private boolean permissionRequested = false;

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. Its cancel listener answers the
     * page with null so an upload request is never left pending.
     */
    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        if (pictureChooseDialog == null) {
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

    @Override
    public int getLayoutId() {
        return R.layout.banner_web;
    }

    @Override
    public void initViews() {
        // Gives the placeholder's inner layout match-parent RelativeLayout params so it fills the
        // empty view.
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the placeholder retries linkUrl when a network is available; otherwise it stays
        // in the no-network state.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected()) {
                    emptyView.showContent();
                    webview.loadUrl(linkUrl);
                } else {
                    emptyView.showNetwork();
                }
            }
        });
        titleTv.setText("\u8be6\u60c5");
        linkUrl = getIntent().getStringExtra("link");
        // Created once, shown at each page start and dismissed at each page finish.
        progressDialog = CustomProgress.newInstance(context, "\u52a0\u8f7d\u4e2d...", true, null);
        webSettings = webview.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置图片自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebViewClient
        webview.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. Only URLs with the
            // payment prefix or starting with "tel" are taken over; every other URL returns false
            // and loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean mark = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014>21\u2014" + request.getUrl());
                    LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014>21\u2014" + request.getUrl().getPath());
                    LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014>21\u2014" + request.getUrl().toString());

                    // The payment link goes to whatever app handles ACTION_VIEW for it. If none
                    // exists, the failure is only logged, but true is still returned so the
                    // WebView does not try to load the scheme.
                    if (request.getUrl().toString().startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(request.getUrl());
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogUtils.logDebug(tag + "\u2014\u2014\u65e0\u6cd5\u6253\u5f00\u652f\u4ed8\u94fe\u63a5\u2014\u2014" + e);
                        }
                        mark = true;
                    } else if (request.getUrl().toString().startsWith("tel")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(request.getUrl().toString()));
                        startActivity(intent);
                        mark = true;
                    }
                }
                return mark;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean mark = false;
                LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014\u2014" + url);
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.logDebug(tag + "\u2014\u2014\u65e0\u6cd5\u6253\u5f00\u652f\u4ed8\u94fe\u63a5\u2014\u2014" + e);
                    }
                    mark = true;
                } else if (url.trim().startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    mark = true;
                }
                return mark;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014\u2014\u5f00\u59cb\u52a0\u8f7d\u2014\u2014" + url);
                // Clearing the flag at each start keeps an error from an earlier page from marking
                // this one as failed.
                loadError = false;
                // The dialog is only shown while the activity is not finishing.
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014\u2014\u7ed3\u675f\u52a0\u8f7d\u2014\u2014" + url);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The error view is chosen only once loading ends. Saving the failing URL means a
                // tap on the placeholder retries that page, not the original link.
                if (loadError) {
                    linkUrl = url;
                    emptyView.showError();
                }
            }

            // On API 23 and up, only main-frame failures set the flag, so a broken image or
            // subframe does not replace the whole page.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.logDebug(tag + "\u2014\u2014onReceivedError1\u2014\u2014" + error.getErrorCode() + "\u2014\u2014" + error.getDescription());
                    if (request.isForMainFrame()) {
                        loadError = true;
                    }
                }
            }
            // This overload sets the flag for any error it receives, without a main-frame check.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logDebug(tag + "\u2014\u2014onReceivedError3\u2014\u2014" + errorCode + "\u2014\u2014" + description);
                loadError = true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014\u2014\u7f51\u7ad9\u6807\u9898\u2014\u2014" + title);
                LogUtils.logDebug(tag + "\u2014\u2014WebView\u2014\u2014" + view);
                // The null check covers a title arriving after the view fields were cleared. An
                // empty title falls back to the default text.
                if (titleTv != null) {
                    titleTv.setText(StringUtils2.isEmpty(title) ? "\u8be6\u60c5" : title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.logDebug(tag + "\u2014\u2014\u8f6e\u64ad\u56fe\u2014\u2014\u52a0\u8f7d\u8fdb\u5ea6\u2014\u2014" + newProgress);
            }

            // These three openFileChooser variants carry no @Override. Each one stores the
            // single-file callback and starts the same permission flow that onShowFileChooser
            // starts for the multi-file callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20142");
                filePathCallback = uploadMsg;
                applyForPermission();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20143");
                filePathCallback = uploadMsg;
                applyForPermission();
            }

            // Returning true promises the WebView that the callback will get exactly one
            // onReceiveValue call later, from onActivityResult or resetFileCallbacks.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20141");
                filePathCallbacks = uploadMsg;
                applyForPermission();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20144");
                filePathCallback = uploadMsg;
                applyForPermission();
            }

        });
        // First load, using the same network check as the retry click.
        if (NetworkUtils.isNetworkConnected()) {
            emptyView.showContent();
            webview.loadUrl(linkUrl);
        } else {
            emptyView.showNetwork();
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isDataLoadEnabled() {
        return true;
    }

    /**
     * In this class loadData only styles the status bar: it sets it to white, then switches to
     * light mode.
     */
    @Override
    protected void loadData() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Same behaviour as the back key: go back in web history if possible, otherwise close.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * 重置H5文件选择回调，避免onShowFileChooser方法只执行一次
     */
    private void resetFileCallbacks() {
        // Answering null tells the page the choice was cancelled, and clearing the field
        // afterwards means each callback is answered at most once.
        if (filePathCallback != null) {
            LogUtils.logDebug(tag + "\u2014\u2014\u89e3\u51b3onShowFileChooser\u65b9\u6cd5\u53ea\u6267\u884c\u4e00\u6b21\u2014\u2014setNull\u2014\u20141");
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            LogUtils.logDebug(tag + "\u2014\u2014\u89e3\u51b3onShowFileChooser\u65b9\u6cd5\u53ea\u6267\u884c\u4e00\u6b21\u2014\u2014setNull\u2014\u20142");
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    /**
     * There are three paths. A successful picker result delivers files. A non-OK result from
     * anything but the settings screen cancels the pending upload. A return from the settings
     * screen checks the permissions again and either opens the dialog or cancels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.logDebug(tag + "\u2014\u2014requestCode\u2014\u2014" + requestCode + "\u2014\u2014resultCode\u2014\u2014" + resultCode + "\u2014\u2014data\u20141\u2014" + intent);
        if (resultCode == RESULT_OK) {
            LogUtils.logDebug(tag + "\u2014\u2014requestCode\u2014\u2014" + requestCode + "\u2014\u2014resultCode\u2014\u2014" + resultCode + "\u2014\u2014data\u20142\u2014" + intent);
            // Only the picker request with RESULT_OK delivers files. Each chosen item's compressed path
            // becomes a file Uri, and the multi-file callback receives them all at once in one array.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(intent);
                // Example: two picked items give a two-element array, the single-file callback
                // gets the first Uri and the multi-file callback gets both. With zero items the
                // single-file callback gets null and the multi-file one an empty array.
                Uri[] results = new Uri[selectedMedia.size()];
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LogUtils.logDebug(tag + "\u2014\u2014\u5934\u50cf\u2014\u2014" + selectedMedia.get(i).getCompressPath());
                    results[i] = Uri.fromFile(new File(selectedMedia.get(i).getCompressPath()));
                }
                if (filePathCallback != null) {
                    LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20145");
                    filePathCallback.onReceiveValue(results.length > 0 ? results[0] : null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    LogUtils.logDebug(tag + "\u2014\u2014H5\u4e0a\u4f20\u56fe\u7247\u2014\u20146");
                    filePathCallbacks.onReceiveValue(results);
                    filePathCallbacks = null;
                }
            }

        } else if (requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.logDebug(tag + "\u2014\u2014requestCode\u2014\u2014" + requestCode + "\u2014\u2014resultCode\u2014\u2014" + resultCode + "\u2014\u2014data\u20143\u2014" + intent);
            if (filePathCallback != null) {
                LogUtils.logDebug(tag + "\u2014\u2014requestCode\u2014\u2014" + requestCode + "\u2014\u2014resultCode\u2014\u2014" + resultCode + "\u2014\u2014data\u20144\u2014" + intent);
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                LogUtils.logDebug(tag + "\u2014\u2014requestCode\u2014\u2014" + requestCode + "\u2014\u2014resultCode\u2014\u2014" + resultCode + "\u2014\u2014data\u20145\u2014" + intent);
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }

        //当从应用设置页面返回时，判断是否获取到了权限，如果获取到了，就执行具体的操作
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // This branch mirrors onPermissionsReady: with permissions it opens the same lazily
            // built dialog, and without them it answers the pending callbacks with null.
            boolean hasPermissions = EasyPermissions.hasPermissions(this, permissions);
            LogUtils.logDebug(tag + "--\u4ece\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6eMainActivity\u8fd4\u56de\u4ee5\u4e0b\u6743\u9650:" + hasPermissions);
            if (hasPermissions) {
                if (pictureChooseDialog == null) {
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

    /**
     * Back walks web history first. Returning true consumes the key so the default back handling
     * does not also run; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                //点击返回如果有可以回退的就webview会后退
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                isTrue = true;
                break;
            }
            default:
                isTrue = super.onKeyDown(keyCode, event);
        }

        return isTrue;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // JavaScript is switched off while the activity is stopped and switched back on in
        // onResume.
        webSettings.setJavaScriptEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: load a blank page, clear history, remove the WebView from its parent,
        // then destroy it. Nulling the field makes later null checks skip it.
        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }
}
