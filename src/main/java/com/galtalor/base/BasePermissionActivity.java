/*
 * Base for screens that need runtime permissions, with the same status-driven onCreate, keyboard
 * hiding, slide-out finish and onDestroy cleanup as the plain base, except that its immersion bar
 * skips keyboard handling. Subclasses list what they need in requiredPermissions;
 * applyForPermission calls onPermissionGranted at once when all are held or asks for them with
 * request code 124. System results go to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied and, through the annotation, re-runs applyForPermission once request 124 is
 * fully granted. Plain denials are asked again; permanent ones open an app-settings dialog.
 */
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
 * 具有权限功能的Activity基类
 */
public abstract class BasePermissionActivity extends AutoLayoutActivity implements ViewInitializer, EasyPermissions.PermissionCallbacks {

    protected final String className = getClass().getSimpleName();
    /**
     * Set only in the status 2 branch, so it is null when the screen is redirected to the splash
     * flow.
     */
    protected Context activity;
    protected Unbinder unbinder;
    /**
     * Assigned by subclasses; unsubscribed in onDestroy.
     */
    protected Subscription subscription;
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(className + "--onCreate()——savedInstanceState——" + savedInstanceState);
        // Only statuses -1 and 2 are handled; any other value skips setContentView, so the screen
        // stays empty.
        switch (AppState.getInstance().getAppStatus()) {
            case -1:
                LogUtils.logDebug(className + "---------应用被回收重启--------1");
                returnToSplash();
                break;
            case 2:
                LogUtils.logDebug(className + "---------正常--------2");
                activity = this;

                //Fresco图片加载库初始化
                if (!Fresco.hasBeenInitialized()) Fresco.initialize(activity);
                setContentView(getLayoutId());

                // ButterKnife binds against the layout set just above, so this order must be kept.
                unbinder = ButterKnife.bind(this);
                if (isImmersionEnabled())
                    initImmersionBar();
                afterCreate(savedInstanceState);
                initViews();

                break;
        }
    }

    protected abstract boolean isImmersionEnabled();

    protected void afterCreate(Bundle savedInstanceState) {
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // keyboardEnable is not called here, unlike the other two base activities.
        immersionBar.statusBarColor(R.color.orange)
                .init();
    }

    protected boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // A null focus or non-EditText focus makes isTouchOutside return false, so
            // getWindowToken is never reached on null.
            if (shouldHideKeyboard() && isTouchOutside(view, ev)) {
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
        // Strict comparisons mean a touch exactly on the field's border counts as outside and
        // hides the keyboard.
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 通过坐标判断触摸的区域是不是在view的上面
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the slide pair.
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
        LogUtils.logDebug(className + "——onNewIntent（）———应用被回收重启———3");
        // A missing extra reads as 0 and is ignored; only 1, set by returnToSplash, redirects
        // again.
        int action = intent.getIntExtra("key_home_action", 0);
        switch (action) {
            case 1:
                returnToSplash();
                LogUtils.logDebug(className + "--------应用被回收重启---------4");
                break;
        }
    }

    /**
     * 当应用被回收后重启的时候回到闪屏页
     */
    protected void returnToSplash() {
        LogUtils.logDebug(className + "---------应用被回收重启--------5");
        Intent intent = new Intent(this, SplashActivity.class);
        // Clearing the task leaves the splash screen as the only activity in the new back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Read on each check and compared by count in onPermissionsGranted, so its length is the
     * number of grants needed there.
     */
    protected abstract String[] requiredPermissions();

    // 默认实现
    protected void onPermissionGranted() {
    }

    /**
     * 具有权限需要申请
     */
    @AfterPermissionGranted(124)
    public void applyForPermission() {
        // The annotation makes EasyPermissions call this method again once every permission of
        // request 124 is granted, so this branch also handles the return from the system dialog.
        if (EasyPermissions.hasPermissions(this, requiredPermissions())) {
            LogUtils.logDebug(className + "---" + "权限通过");
            //已经申请过权限，做想做的事
            onPermissionGranted();
        } else {
            LogUtils.logDebug(className + "---" + "权限申请");
            // The rationale text is shown when an explanation is due; code 124 ties the result
            // back to the annotated method.
            EasyPermissions.requestPermissions(this, "这个程序需要访问您的权限才能够使用", 124, requiredPermissions());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 转交给EasyPermissions处理
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logDebug(className + "---" + "EasyPermissions处理该请求的结果");
        // EasyPermissions splits the results into granted and denied lists and calls the two
        // callbacks below on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 同意的权限回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.logDebug(className + "---" + "同意的权限");
        // Logs the request code and how many permissions were granted, then each name.
        LogUtils.logDebug(className + "---" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        for (int i = 0; i < perms.size(); i++)
            LogUtils.logDebug(perms.get(i));
        // onPermissionGranted runs only when every required permission is granted. With 3 required
        // and 2 granted, nothing is called. Request code 124 is handled by applyForPermission.
        if (requestCode != 124 && requiredPermissions().length == perms.size()) {
            onPermissionGranted();
        }
    }

    /**
     * 拒绝的权限处理
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.logDebug(className + "---" + "拒绝的权限");
        LogUtils.logDebug(className + "---" + "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Re-asks when nothing was marked never-ask-again and something is still missing, so each
        // plain denial brings back the prompt with a toast.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !EasyPermissions.hasPermissions(this, requiredPermissions())) {
            LogUtils.logDebug(className + "---" + "拒绝-申请权限-并且没有选择“不再提醒”");
            Toast.makeText(this, "拒绝权限通过，将无法继续操作", Toast.LENGTH_SHORT).show();
            applyForPermission();
        }
        // (Optional) Check whether the user denied permissions and checked NEVER ASK AGAIN.
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // After never-ask-again the system prompt no longer appears, so this dialog points the
            // user to the app's settings screen instead.
            new AppSettingsDialog.Builder(this).setRationale("这个程序没有请求的权限可能无法正确工作。打开应用程序设置修改应用程序的权限。").setTitle("权限申请").setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }
}
