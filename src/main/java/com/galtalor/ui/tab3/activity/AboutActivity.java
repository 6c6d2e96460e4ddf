/*
 * Runs the about screen: it shows the installed version name and lets the user check for a newer
 * build and download it. Tapping the new-version text asks for storage permissions, and
 * onPermissionGranted then calls requestVersion; if the server's version code is higher than the
 * installed one, NewVersionDialog is shown. A later NewVersionEventBean with isUpdate true starts
 * the download set up in setupDownloadBuilder, using the URL from the stored versionBean, so a
 * version check must have returned first. CommonEvent types drive a downloading dialog and a retry
 * dialog, and each replaces the other on screen. EventBus registration in initViews is undone in
 * onDestroy.
 */
package com.galtalor.ui.tab3.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.bean.event.NewVersionEventBean;
import com.galtalor.bean.result.VersionBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.lib.versionchecklib.VersionCheck;
import com.galtalor.lib.versionchecklib.VersionService;
import com.galtalor.lib.versionchecklib.builder.DownloadBuilder;
import com.galtalor.lib.versionchecklib.callback.APKDownloadListener;
import com.galtalor.lib.versionchecklib.callback.ForceUpdateListener;
import com.galtalor.lib.versionchecklib.eventbus.CommonEvent;
import com.galtalor.lib.versionchecklib.utils.AllenEventBusUtil;
import com.galtalor.ui.dialog.NewVersionDialog;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.AppInfoUtil;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AboutActivity extends BasePermissionActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.version_name_tv)
    TextView versionNameTv;
    @BindView(R.id.update_message_tv)
    TextView updateMessageTv;
    @BindView(R.id.new_version_tv)
    TextView newVersionTv;

    //检测版本更新相关
    private NewVersionDialog newVersionDialog;
    /**
     * Holds the last non-null version response, stored even when it is not newer; getNewVersion
     * reads its update URL from here.
     */
    private VersionBean versionBean;
    //需要的权限：读写外部存储
    private String[] permissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    //_________普通下载构建实体类__________________________________
    private DownloadBuilder downloadBuilder;
    //下载中对话框
    private Dialog downloadingDialog;
    //重试对话框
    private Dialog retryDialog;
    //下载进度
    private int downloadProgress = 0;

    protected boolean checkingPermission = false;

    @Override
    protected String[] requiredPermissions() {
        // Handed to the base permission flow; the same array is checked again in onActivityResult.
        return permissions;
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        // The version check is only started from here, so it runs only once both storage
        // permissions are held, whether granted at once or confirmed after returning from the
        // settings page.
        requestVersion(1, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        //设置状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleTv.setText("关于");
        // Registration lets getNewVersion and receiveEvent get main-thread events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        versionNameTv.setText("万能小哥  V" + AppInfoUtil.getVersionName());

        // The builder must exist before getNewVersion can fire, because that handler only sets the
        // URL and executes it.
        setupDownloadBuilder();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewVersion(NewVersionEventBean eventPosBean) {
        // An event with isUpdate false is ignored and nothing is downloaded.
        if (eventPosBean.isUpdate()) {
            //设置下载地址并开始下载
            downloadBuilder.setDownloadUrl(versionBean.getUpdateUrl());
            downloadBuilder.excuteMission(activity);
        }
    }

    @OnClick({R.id.new_version_tv, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_version_tv:
                // Does not query versions directly; the check follows from the permission request
                // through onPermissionGranted.
                applyForPermission();
                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestVersion(final int start, final int end) {
        RxModel rxModel = RxModel.getInstance();
        subscription = RxManager.getInstance().doSubscribeBean(
                rxModel.versions(start, end), new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        showVersion((VersionBean) o);
                    }

                    protected void showVersion(VersionBean versionBean) {
                        LogUtils.logDebug(className + "——检测版本更新——" + versionBean);
                        // A null response is reported the same way as an older or equal version.
                        if (versionBean == null) {
                            ToastUtils.show(activity, "暂无新版本");
                        } else {
                            // Stored before the comparison, so the field is replaced even by a
                            // response that turns out not to be newer.
                            AboutActivity.this.versionBean = versionBean;
                            LogUtils.logDebug(className + "——检测版本更新——" + versionBean.getVersion());
                            LogUtils.logDebug(className + "——检测版本更新——" + AppInfoUtil.getVersionCode());
                            // Compares integer version codes: server 12 with installed 12 shows
                            // the no-update toast, while server 13 shows the dialog.
                            if (versionBean.getVersion() <= AppInfoUtil.getVersionCode()) {
                                ToastUtils.show(activity, "暂无新版本");
                            } else {
                                // One dialog instance is reused across checks and only refilled
                                // with the latest name, description and upgrade flag.
                                if (newVersionDialog == null) {
                                    newVersionDialog = new NewVersionDialog(activity, R.style.Custom_Dialog);
                                }
                                newVersionDialog.show();
                                newVersionDialog.setUpdateInfo(versionBean.getName(), versionBean.getDescription(), versionBean.getIsUpgrade());
                            }
                        }
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // Failure codes and messages go to the shared result handler instead of a
                        // local toast.
                        ApiResultHandler.getInstance().handleResult(activity, code, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissed and cleared so the dialog does not outlive this activity's window.
        if (newVersionDialog != null) {
            newVersionDialog.dismiss();
            newVersionDialog = null;
        }
    }

    /**
     * 从应用设置页返回后重新检查权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the app settings page is handled; other request codes go only to
        // the superclass.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                //权限获取成功的相应方法
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                // Re-enters the same path as a direct grant, so the version check starts here too.
                onPermissionGranted();
            } else {
                //权限获取失败的相应方法
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    /**
     * 普通下载属性的配置
     */
    private void setupDownloadBuilder() {
        // Forces a fresh download every time, with dialogs and a notification shown; the
        // force-update listener and download listener only write logs.
        downloadBuilder = VersionCheck.getInstance().request();
        //文件强制重新下载
        downloadBuilder.setForceRedownload(true);
        //强制更新
        downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                logForceUpdate();
            }
        });

        //非静默下载
        downloadBuilder.setSilentDownload(false);
        //显示下载中对话框
        downloadBuilder.setShowDownloadingDialog(true);
        //显示通知
        downloadBuilder.setShowNotification(true);
        //显示下载失败对话框
        downloadBuilder.setShowDownloadFailDialog(true);
        downloadBuilder.setDirectDownload(false);
        downloadBuilder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
                LogUtils.logDebug(className + "----下载监听---下载中---onDownloading()" + progress);
            }

            @Override
            public void onDownloadSuccess(File file) {
                LogUtils.logDebug(className + "----下载监听---下载成功---onDownloadSuccess()" + file.getPath());
            }

            @Override
            public void onDownloadFail() {
                LogUtils.logDebug(className + "----下载监听---下载失败---onDownloadFail()");
            }
        });
    }

    /**
     * 记录强制更新日志
     */
    private void logForceUpdate() {
        LogUtils.logDebug(className + "----forceUpdate()---111111111111");
    }

    protected DownloadBuilder getDownloadBuilder() {
        // Reads the builder held statically by VersionService, not the downloadBuilder field; the
        // downloading dialog and the cancel helpers read their listeners from it.
        return VersionService.builder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        switch (event.getEventType()) {
            case 100:
                // Type 100 carries the progress as its data, cast to int, and refreshes the open
                // dialog.
                downloadProgress = (int) event.getData();
                updateDownloadProgress();
                break;
            case 101:
                // Types 101 and 102 both just close the downloading dialog.
                dismissDownloadingDialog();
                break;
            case 102:
                dismissDownloadingDialog();
                break;
            case 103:
                //下载失败
                LogUtils.logDebug(className + "-------下载失败");
                handleDownloadFailure();
                break;
            case 104:
                //显示下载等待提示框
                showDownloadingDialog();
                break;
            default:
                break;
        }
    }

    public void showDownloadingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.version_downloading_layout, null);

        // A new dialog is built on each call and replaces the field, so later progress updates go
        // to the newest one.
        downloadingDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(view)
                .create();
        // The dialog can be closed with back only when the VersionService builder has no
        // force-update listener; touching outside never closes it.
        if (getDownloadBuilder().getForceUpdateListener() != null) {
            downloadingDialog.setCancelable(false);
        } else {
            downloadingDialog.setCancelable(true);
        }
        downloadingDialog.setCanceledOnTouchOutside(false);

        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        // Starts from the last received progress, for example 0 before any type 100 event arrives.
        tv_progress.setText(String.format(getString(R.string.versionchecklib_progress), downloadProgress));
        pb.setProgress(downloadProgress);

        downloadingDialog.show();

        // Closes the retry dialog so only one of the two dialogs is on screen.
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
    }

    private void updateDownloadProgress() {
        // Looks views up in the current downloadingDialog, so a type 104 event must have built it
        // first.
        ProgressBar pb = (ProgressBar) downloadingDialog.findViewById(R.id.pb);
        pb.setProgress(downloadProgress);
        TextView tv_progress = (TextView) downloadingDialog.findViewById(R.id.tv_progress);
        tv_progress.setText(String.format(getString(R.string.versionchecklib_progress), downloadProgress));

        // Re-shows the dialog if it was hidden, for example after the retry dialog dismissed it.
        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
    }

    private void handleDownloadFailure() {
        // Posts type 102, the same type receiveEvent handles by closing the downloading dialog.
        AllenEventBusUtil.sendEventBus(102);
        showRetryDialog();
        // Cancelling with back runs the same steps as the negative button, so both ways of leaving
        // end the download the same way.
        retryDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtils.logDebug(className + "-----on cancel");
                invokeOnCancel();
                invokeForceUpdate();
                VersionCheck.getInstance().cancelAllMission(activity);
            }
        });
    }

    public void showRetryDialog() {
        // A fresh retry dialog is built each time, and it dismisses the downloading dialog once it
        // is shown.
        retryDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.versionchecklib_download_fail_retry))
                .setPositiveButton(getString(R.string.versionchecklib_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retryDownload();
                    }
                })
                .setNegativeButton(getString(R.string.versionchecklib_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        invokeOnCancel();
                        invokeForceUpdate();
                        VersionCheck.getInstance().cancelAllMission(activity);
                    }
                })
                .create();
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.setCancelable(true);
        retryDialog.show();
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
        }
    }

    private void retryDownload() {
        // Retrying only posts event type 98 and does not touch the dialogs here.
        AllenEventBusUtil.sendEventBus(98);
    }

    /**
     * 调用按钮取消回调接口
     */
    protected void invokeOnCancel() {
        // Each level is checked for null because the VersionService builder or its listener may be
        // absent.
        if (getDownloadBuilder() != null) {
            if (getDownloadBuilder().getOnCancelListener() != null) {
                getDownloadBuilder().getOnCancelListener().onCancel();
            }
        }
    }

    /**
     * 调用强制更新接口
     */
    protected void invokeForceUpdate() {
        if (getDownloadBuilder() != null) {
            if (getDownloadBuilder().getForceUpdateListener() != null) {
                getDownloadBuilder().getForceUpdateListener().onShouldForceUpdate();
            }
        }
    }

    private void dismissDownloadingDialog() {
        LogUtils.logDebug(className + "-----loading activity destroy22222222222222");
        // The null check covers failure or finish events that arrive before any downloading dialog
        // was created.
        if (downloadingDialog != null) downloadingDialog.dismiss();
    }
}
