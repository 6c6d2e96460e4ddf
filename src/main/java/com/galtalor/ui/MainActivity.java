/*
 * Runs the app's main screen: a three-tab bottom bar that swaps fragments inside one content
 * frame, and an app-update flow. initViews registers on EventBus, prepares the download builder,
 * loads the stored login records and selects tab 0. The order and personal tabs send the user to
 * LoginActivity when no login record is stored. When the base permission flow calls
 * onPermissionsReady, a version request runs. Its result opens either an update dialog or a
 * one-time notification prompt. Download progress and failure arrive as CommonEvent values and
 * drive a progress dialog and a retry/cancel dialog, which share downloadProgress and the two
 * dialog fields.
 */
package com.galtalor.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentPermissionActivity;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.event.MainEventBean;
import com.galtalor.bean.event.MainLoginEventBean;
import com.galtalor.bean.event.MyEventBean;
import com.galtalor.bean.event.NewVersionEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.VersionBean;
import com.galtalor.lib.greendao.base.BaseDao;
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
import com.galtalor.ui.dialog.NotificationDialog;
import com.galtalor.ui.tab1.fragment.HomeFragment;
import com.galtalor.ui.tab2.MyOrderNewFragment;
import com.galtalor.ui.tab3.fragment.MyFragment;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.AppInfoUtil;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.NotificationUtils;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseTransparentPermissionActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.content_frame)
    protected FrameLayout contentFrame;
    @BindView(R.id.bottom_navigation_bar)
    protected BottomNavigationBar bottomNavigationBar;

    /**
     * A fresh transaction is stored here on every onTabSelected call.
     */
    protected FragmentTransaction fragmentTransaction;
    /**
     * Each tab fragment is created and added on its first selection only. Later selections just
     * show it.
     */
    protected HomeFragment homeFragment;
    protected MyOrderNewFragment myOrderFragment;
    protected MyFragment myFragment;
    /**
     * Time in milliseconds of the back press that showed the exit toast. A second press within
     * 2000 ms of it exits.
     */
    protected long lastBackPressTime;
    /**
     * Every fragment added so far. onTabSelected hides all of them before adding or showing the
     * chosen one, so only one stays visible.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();
    protected boolean flag = false;

    private BaseDao<LoginBean> loginDao;
    /**
     * Cached login records. An empty list counts as logged out for tabs 1 and 2. It is reloaded
     * only in initViews and refreshHomeLogin.
     */
    private List<LoginBean> loginBeans;
    /**
     * Storage permissions handed to the base class through getPermissions.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    /**
     * onResume starts the permission flow with applyForPermission, and this hook then starts the
     * version check.
     */
    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        requestVersions(1, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected boolean isDataLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void initViews() {
        LogUtils.logDebug(tag + "———initView()———");
        // Paired with the unregister in onDestroy. Registering here lets the subscriber methods
        // below receive events while the activity exists.
        EventBus.getDefault().register(this);
        // Must run before any NewVersionEventBean arrives, since getNewVersion uses
        // downloadBuilder.
        initVersionCheck();

        loginDao = new BaseDao<>();
        // Reads all saved login records once at start.
        loginBeans = loginDao.QueryAll(LoginBean.class);

        LocationManager.getInstance().startLocation();

        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        // Inside a fixed time window the bar uses alternate active icons and the gules color;
        // outside it, orange icons. Both branches build the same three tabs with position 0
        // selected.
        if (System.currentTimeMillis() >= DateUtils2.parseDateTime("2019-06-24 00:00:00") && System.currentTimeMillis() <= DateUtils2.parseDateTime("2019-07-20 23:59:59")) {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.drawable.icon_home_true_zhou, "首页").setInactiveIconResource(R.drawable.icon_home_false).setActiveColorResource(R.color.gules).setInActiveColorResource(R.color.text_8c))
                    .addItem(new BottomNavigationItem(R.drawable.icon_selection_true_zhou, "订单").setInactiveIconResource(R.drawable.icon_selection_false).setActiveColorResource(R.color.gules).setInActiveColorResource(R.color.text_8c))
                    .addItem(new BottomNavigationItem(R.drawable.icon_my_true_zhou, "我的").setInactiveIconResource(R.drawable.icon_my_false).setActiveColorResource(R.color.gules).setInActiveColorResource(R.color.text_8c))
                    .setFirstSelectedPosition(0).initialise();
        } else {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.drawable.icon_home_true, "首页").setInactiveIconResource(R.drawable.icon_home_false).setActiveColorResource(R.color.orange).setInActiveColorResource(R.color.text_8c))
                    .addItem(new BottomNavigationItem(R.drawable.icon_selection_true, "订单").setInactiveIconResource(R.drawable.icon_selection_false).setActiveColorResource(R.color.orange).setInActiveColorResource(R.color.text_8c))
                    .addItem(new BottomNavigationItem(R.drawable.icon_my_true, "我的").setInactiveIconResource(R.drawable.icon_my_false).setActiveColorResource(R.color.orange).setInActiveColorResource(R.color.text_8c))
                    .setFirstSelectedPosition(0).initialise();
        }
        // The listener is attached after initialise, so the explicit onTabSelected(0) below adds
        // the home fragment.
        bottomNavigationBar.setTabSelectedListener(this);
        onTabSelected(0);
    }

    @Override
    public void onTabSelected(int position) {
        // Starts a new transaction and queues a hide for every fragment added so far. The branch
        // below then adds or shows only the selected one.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        LogUtils.logDebug(tag + "——onTabSelected（）——" + position);

        switch (position) {
            case 0:
                if (homeFragment == null) {
                    LogUtils.logDebug(tag + "——onTabSelected（）——homeFragment——null");
                    homeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.content_frame, homeFragment);
                    fragments.add(homeFragment);
                } else {
                    LogUtils.logDebug(tag + "——onTabSelected（）——homeFragment——show");
                    fragmentTransaction.show(homeFragment);
                }
                StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
                break;
            case 1:
                // With no login record, the user is sent to LoginActivity and the bar is reset to
                // tab 0. The recursive call commits its own transaction. Returning skips the
                // commit of this one, so its queued hides are never applied.
                if (loginBeans.size() == 0) {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                    bottomNavigationBar.setFirstSelectedPosition(0).initialise();
                    onTabSelected(0);
                    return;
                }
                if (myOrderFragment == null) {
                    LogUtils.logDebug(tag + "——onTabSelected（）——MyOrderFragment——null");
                    myOrderFragment = MyOrderNewFragment.newInstance();
                    fragmentTransaction.add(R.id.content_frame, myOrderFragment);
                    fragments.add(myOrderFragment);
                } else {
                    LogUtils.logDebug(tag + "——onTabSelected（）——MyOrderFragment——show");
                    fragmentTransaction.show(myOrderFragment);
                }
                // This tab uses a light status bar; the other two use a translucent one.
                StatusBarUtil.setLightMode(this);
                break;
            case 2:
                if (loginBeans.size() == 0) {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                    bottomNavigationBar.setFirstSelectedPosition(0).initialise();
                    onTabSelected(0);
                    return;
                }
                if (myFragment == null) {
                    LogUtils.logDebug(tag + "——onTabSelected（）——myFragment——null");
                    myFragment = MyFragment.newInstance();
                    fragmentTransaction.add(R.id.content_frame, myFragment);
                    fragments.add(myFragment);
                } else {
                    LogUtils.logDebug(tag + "——onTabSelected（）——myFragment——show");
                    fragmentTransaction.show(myFragment);
                    // MyEventBean(1) is posted only when the tab is shown again, not when the
                    // fragment is first created.
                    EventBus.getDefault().post(new MyEventBean(1));
                }
                StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, such as when an event arrives while it is stopped. Any fragment state lost that
        // way is accepted.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Both branches reload the login records. Only an event with isRefreshLoginBean false also
     * jumps back to the home tab when no record remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeLogin(MainLoginEventBean mainEventBean) {
        if (mainEventBean.isRefreshLoginBean()) {
            LogUtils.logDebug(tag + "——重新登录——");
            loginBeans = loginDao.QueryAll(LoginBean.class);
        } else {
            loginBeans = loginDao.QueryAll(LoginBean.class);
            if (loginBeans.size() == 0) {
                bottomNavigationBar.setFirstSelectedPosition(0).initialise();
                onTabSelected(0);
            }
        }
    }

    /**
     * Moves the bar and the content to the tab number carried by the event. The login check in
     * onTabSelected still applies, so tab 1 or 2 can fall back to tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSelected(MainEventBean mainEventBean) {
        bottomNavigationBar.setFirstSelectedPosition(mainEventBean.getTabNum()).initialise();
        onTabSelected(mainEventBean.getTabNum());
    }

    /**
     * *********************************版本升级**************************************
     */
    private NewVersionDialog newVersionDialog;
    private NotificationDialog notificationDialog;
    /**
     * Holds the last non-null version result. getNewVersion reads its update URL and the fail
     * dialog's cancel button reads its isUpgrade value.
     */
    private VersionBean versionBean;
    private DownloadBuilder downloadBuilder;
    private Dialog downloadingDialog, downloadFailDialog;
    /**
     * Last percentage from a type-100 event. Both showDownloadingDialog and updateDownloadProgress
     * display it.
     */
    private int downloadProgress = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewVersion(NewVersionEventBean newVersionEventBean) {
        // Only an event with isUpdate true starts a download, using the URL from the stored
        // version result.
        if (newVersionEventBean.isUpdate()) {
            downloadBuilder.setDownloadUrl(versionBean.getUpdateUrl());
            downloadBuilder.excuteMission(context);
        }
    }

    private void requestVersions(int type, int version) {
        // The subscription is kept in the base-class field. Successful results go to
        // handleVersionResult, and errors go to ApiResultHandler.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().versions(type, version), new RxSubscriber(context, true) {
            @Override
            protected void _onNext(Object o) {
                handleVersionResult((VersionBean) o);
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(context, code, msg);
            }

            protected void handleVersionResult(VersionBean t) {
                LogUtils.logDebug(tag + "——检测版本更新——" + t);
                // The notification prompt shows at most once across launches. It needs the stored
                // first_launch flag to be false (the default) and notifications to be off, then
                // sets the flag to true. Example: first launch with notifications off shows it,
                // and a later launch skips it.
                if (t == null) {
                    if (!(boolean) PrefsUtils.get("first_launch", false) && !NotificationUtils.isNotificationEnabled(context)) {
                        if (notificationDialog == null) {
                            notificationDialog = new NotificationDialog(context, R.style.Custom_Dialog);
                        }
                        notificationDialog.show();
                        PrefsUtils.put("first_launch", true);
                    }
                } else {
                    versionBean = t;
                    LogUtils.logDebug(tag + "——检测版本更新——" + t.getVersion());
                    LogUtils.logDebug(tag + "——检测版本更新——" + AppInfoUtil.getVersionCode());
                    // Compares the server version with the installed version code. For example, 12
                    // > 11 posts HomeEventBean(3) and opens the update dialog, while an equal or
                    // lower version falls through to the notification check.
                    if (t.getVersion() > AppInfoUtil.getVersionCode()) {
                        EventBus.getDefault().post(new HomeEventBean(3));
                        if (newVersionDialog == null) {
                            // The dialog is built once and reused on later results.
                            newVersionDialog = new NewVersionDialog(context, R.style.Custom_Dialog);
                        }
                        newVersionDialog.show();
                        newVersionDialog.setUpdateInfo(t.getName(), t.getDescription(), t.getIsUpgrade());
                    } else if (!(boolean) PrefsUtils.get("first_launch", false) && !NotificationUtils.isNotificationEnabled(context)) {
                        if (notificationDialog == null) {
                            notificationDialog = new NotificationDialog(context, R.style.Custom_Dialog);
                        }
                        notificationDialog.show();
                        PrefsUtils.put("first_launch", true);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms stores the time and shows the toast. A press at 11500
            // ms (1500 ms later) finishes all activities. A press at 12500 ms instead shows the
            // toast again and resets the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(context, "再按一次退出程序");
            } else {
                AppManager.finishAllSafely();
            }
            // Returning true for every back press stops the default finish of this activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.logDebug(tag + "———onRestart()———");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.logDebug(tag + "———onStart()———");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.logDebug(tag + "———onPause()———");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug(tag + "———onResume()———");
        // Starts the base permission flow on every resume, and that flow leads to
        // onPermissionsReady.
        applyForPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.logDebug(tag + "———onStop()———");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug(tag + "——EventBus注销——");
        // Removes the registration made in initViews, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 版本升级下载
     */
    private void initVersionCheck() {
        // Configures a visible download with a progress dialog, a notification and a failure
        // dialog, no direct start, and forced redownload. The APK listener set here only logs.
        downloadBuilder = VersionCheck.getInstance().request();

        downloadBuilder.setForceRedownload(true);
        downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // The force-update callback only logs, through onForceUpdate.
                MainActivity.this.onForceUpdate();
            }
        });

        downloadBuilder.setSilentDownload(false);
        downloadBuilder.setShowDownloadingDialog(true);
        downloadBuilder.setShowNotification(true);
        downloadBuilder.setShowDownloadFailDialog(true);
        downloadBuilder.setDirectDownload(false);

        downloadBuilder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
                LogUtils.logDebug(tag + "----下载监听---下载中---onDownloading()" + progress);
            }

            @Override
            public void onDownloadSuccess(File file) {
                LogUtils.logDebug(tag + "----下载监听---下载成功---onDownloadSuccess()" + file.getPath());
            }

            @Override
            public void onDownloadFail() {
                LogUtils.logDebug(tag + "----下载监听---下载失败---onDownloadFail()");
            }
        });
    }

    private void onForceUpdate() {
        LogUtils.logDebug(tag + "----forceUpdate()---111111111111");
    }

    /**
     * Returns VersionService's static builder, not the downloadBuilder field. The dialog and
     * cancel helpers read their listeners from it.
     */
    protected DownloadBuilder getDownloadBuilder() {
        return VersionService.builder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Only the type codes below are handled, and any other type is ignored.
        switch (event.getEventType()) {
            // progress update, data carries the percentage
            case 100:
                // The event data is cast straight to int, so a type-100 event must carry an
                // Integer.
                downloadProgress = (int) event.getData();
                updateDownloadProgress();
                break;
            case 101:
            // Types 101 and 102 both just close the progress dialog.
            case 102:
                dismissLoadingDialog();
                break;
            case 103:
                LogUtils.logDebug(tag + "-------下载失败");
                onDownloadFailed();
                break;
            case 104:
                showDownloadingDialog();
                break;
        }
    }

    /**
     * Builds a new progress dialog on each call, starting at the current downloadProgress. If the
     * VersionService builder has a force-update listener, back cannot dismiss it. Any open fail
     * dialog is closed so the two never show together.
     */
    public void showDownloadingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.version_downloading_layout, null);
        downloadingDialog = new AlertDialog.Builder(this).setTitle("").setView(view).create();
        if (getDownloadBuilder().getForceUpdateListener() != null) {
            downloadingDialog.setCancelable(false);
        } else {
            downloadingDialog.setCancelable(true);
        }
        downloadingDialog.setCanceledOnTouchOutside(false);
        ProgressBar pb = view.findViewById(R.id.pb);
        TextView tvProgress = view.findViewById(R.id.tv_progress);
        tvProgress.setText(String.format(getString(R.string.versionchecklib_progress), downloadProgress));
        pb.setProgress(downloadProgress);

        downloadingDialog.show();
        if (downloadFailDialog != null) {
            downloadFailDialog.dismiss();
        }
    }

    /**
     * Updates the views inside the dialog built by showDownloadingDialog and shows it again if it
     * was hidden.
     */
    private void updateDownloadProgress() {
        ProgressBar pb = downloadingDialog.findViewById(R.id.pb);
        pb.setProgress(downloadProgress);
        TextView tvProgress = downloadingDialog.findViewById(R.id.tv_progress);
        tvProgress.setText(String.format(getString(R.string.versionchecklib_progress), downloadProgress));
        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
    }

    private void onDownloadFailed() {
        // Sending 102 first makes receiveEvent close the progress dialog. The cancel listener is
        // attached only after showDownloadFailDialog, because that call creates the dialog object.
        AllenEventBusUtil.sendEventBus(102);
        showDownloadFailDialog();
        downloadFailDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtils.logDebug(tag + "-----on cancel");
                cancelDownload();
                forceUpdate2();
                VersionCheck.getInstance().cancelAllMission(context);
            }
        });
    }

    /**
     * The positive button asks for a retry through event 98. The negative button cancels the
     * download, fires the force-update hook and cancels all missions, and it closes every activity
     * when isUpgrade equals 2.
     */
    public void showDownloadFailDialog() {
        downloadFailDialog =
                new AlertDialog.Builder(this)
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
                                cancelDownload();
                                forceUpdate2();
                                VersionCheck.getInstance().cancelAllMission(context);
                                if (versionBean.getIsUpgrade() == 2) {
                                    AppManager.finishAllSafely();
                                }
                            }
                        }).create();
        // Touches outside are ignored, but back still cancels the dialog and triggers the
        // OnCancelListener set in onDownloadFailed.
        downloadFailDialog.setCanceledOnTouchOutside(false);
        downloadFailDialog.setCancelable(true);
        downloadFailDialog.show();
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
        }
    }

    private void retryDownload() {
        AllenEventBusUtil.sendEventBus(98);
    }

    /**
     * Forwards to the builder's cancel listener only when both the builder and the listener are
     * non-null.
     */
    protected void cancelDownload() {
        if (getDownloadBuilder() != null && getDownloadBuilder().getOnCancelListener() != null) {
            getDownloadBuilder().getOnCancelListener().onCancel();
        }
    }

    /**
     * Follows the same null-guarded pattern for the builder's force-update listener.
     */
    protected void forceUpdate2() {
        if (getDownloadBuilder() != null && getDownloadBuilder().getForceUpdateListener() != null) {
            getDownloadBuilder().getForceUpdateListener().onShouldForceUpdate();
        }
    }

    private void dismissLoadingDialog() {
        LogUtils.logDebug(tag + "-----loading activity destroy22222222222222");
        // The null check covers the case where no progress dialog was ever built.
        if (downloadingDialog != null) downloadingDialog.dismiss();
    }
}
