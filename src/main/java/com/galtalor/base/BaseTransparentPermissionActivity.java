/*
 * Transparent base activity that maps its parent's hooks onto its own abstract methods and adds
 * runtime permission requests through EasyPermissions. The parent's isImmersionEnabled,
 * isOverlayEnabled, initOverlay and shouldHideKeyboard are final here and forward to
 * isImmersionBarEnabled, isDataLoadEnabled, loadData and isTouchHideKeyboardEnabled, so subclasses
 * implement only the second set of names. applyForPermission checks or requests permissions, and
 * onRequestPermissionsResult passes the answer to EasyPermissions. The resulting callbacks then
 * ask again, open the app settings, or run applyForPermission again to reach onPermissionsReady.
 */
package com.galtalor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.galtalor.utils.LogUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 具有权限功能的透明Activity基类
 */
public abstract class BaseTransparentPermissionActivity extends BaseTransparentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * BaseTransparentActivity's lifecycle, under the hook names its screens use, with
     * BasePermissionActivity's permission requests.
     */
    protected final String tag = getClass().getSimpleName();
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any hook the parent calls during its own onCreate
        // already sees a non-null context.
        context = this;
        super.onCreate(savedInstanceState);
    }

    protected abstract boolean isImmersionBarEnabled();

    /**
     * Whether loadData runs before initViews; the status bar overlay is set up there.
     */
    protected abstract boolean isDataLoadEnabled();

    protected abstract void loadData();

    /**
     * Defaults to true, and this value is what shouldHideKeyboard reports to the parent.
     */
    protected boolean isTouchHideKeyboardEnabled() {
        return true;
    }

    /**
     * Final, so subclasses cannot skip the renamed hooks. Each of these four bodies only forwards
     * the call.
     */
    @Override
    protected final boolean isImmersionEnabled() {
        return isImmersionBarEnabled();
    }

    @Override
    protected final boolean isOverlayEnabled() {
        return isDataLoadEnabled();
    }

    @Override
    protected final void initOverlay() {
        loadData();
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return isTouchHideKeyboardEnabled();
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
        // The two branches exclude each other on the permanent-denial test. A plain denial with
        // permissions still missing shows a toast and requests again, while a never-ask-again
        // denial opens the app settings dialog. If every permission is held by now, neither branch
        // runs.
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
