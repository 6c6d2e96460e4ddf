package com.galtalor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gyf.barlibrary.ImmersionBar;
import com.galtalor.R;
import com.galtalor.ui.SplashActivity;
import com.galtalor.utils.AppState;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * 具有权限功能的透明Activity基类
 */
public abstract class BaseTransparentPermissionActivity extends AutoLayoutActivity implements ViewInitializer, EasyPermissions.PermissionCallbacks {

    /**
     * BaseTransparentActivity's lifecycle with BasePermissionActivity's permission requests.
     */
    protected final String tag = getClass().getSimpleName();
    protected Context context;
    protected Unbinder unbinder;
    protected Subscription subscription;
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(tag + "--onCreate()——savedInstanceState——" + savedInstanceState);
        // Only status 2 builds the screen, as in the other base activities.
        switch (AppState.getInstance().getAppStatus()) {
            case -1:
                LogUtils.logDebug(tag + "---------应用被回收重启--------1");
                break;
            case 2:
                LogUtils.logDebug(tag + "---------正常--------2");
                context = this;

                //Fresco图片加载库初始化
                Fresco.initialize(context);
                setContentView(getLayoutId());

                unbinder = ButterKnife.bind(this);
                if (isImmersionBarEnabled())
                    initImmersionBar();
                // The status bar overlay is set up before initViews, as in BaseTransparentActivity.
                if (isDataLoadEnabled())
                    loadData();
                initViews();
                break;
        }
    }

    protected abstract boolean isImmersionBarEnabled();

    /**
     * Whether loadData runs before initViews; the status bar overlay is set up there.
     */
    protected abstract boolean isDataLoadEnabled();

    protected abstract void loadData();

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true)
                .statusBarColor(R.color.orange)
                .init();
    }

    protected boolean isTouchHideKeyboardEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchHideKeyboardEnabled() && isTouchOutside(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否触摸在View之外
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_slip_enter_anim, R.anim.right_slip_exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ToastUtils.toast != null) {
            ToastUtils.toast = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (immersionBar != null)
            immersionBar.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug(tag + "——onNewIntent（）———应用被回收重启———3");
        int action = intent.getIntExtra("key_home_action", 0);
        switch (action) {
            case 1:
                returnToSplash();
                LogUtils.logDebug(tag + "--------应用被回收重启---------4");
                break;
        }
    }

    /**
     * 当应用被回收后重启的时候回到闪屏页
     */
    protected void returnToSplash() {
        LogUtils.logDebug(tag + "---------应用被回收重启--------5");
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
        finish();
    }

    protected abstract String[] getPermissions();

    // 默认实现
    protected void onPermissionsReady() {
    }

    /**
     * Request code 124 here and in the annotation must stay equal: EasyPermissions calls this again
     * once every permission is granted, and that call reaches onPermissionsReady.
     */
    @AfterPermissionGranted(124)
    public void applyForPermission() {
        if (EasyPermissions.hasPermissions(this, getPermissions())) {
            LogUtils.logDebug(tag + "---" + "权限通过");
            onPermissionsReady();
        } else {
            LogUtils.logDebug(tag + "---" + "权限申请");
            EasyPermissions.requestPermissions(this, "这个程序需要访问您的权限才能够使用", 124, getPermissions());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logDebug(tag + "---" + "EasyPermissions处理该请求的结果");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.logDebug(tag + "---" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.logDebug(tag + "---" + "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !EasyPermissions.hasPermissions(this, getPermissions())) {
            Toast.makeText(this, "拒绝权限通过，将无法继续操作", Toast.LENGTH_SHORT).show();
            applyForPermission();
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("这个程序没有请求的权限可能无法正确工作。打开应用程序设置修改应用程序的权限。")
                    .setTitle("权限申请")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build().show();
        }
    }
}
