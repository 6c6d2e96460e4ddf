/*
 * Phone-number login screen: the user requests an SMS code, then logs in with the number, the code
 * and an optional referee code, and the returned account is stored in a local database. Login runs
 * in a fixed order. A tap on the login button validates the input and sets a push alias built from
 * the device id and number. The alias callback then calls the fast-register request on success,
 * and its result replaces the stored LoginBean rows and sets the isLogin preference. When the
 * screen pauses it posts an event saying whether any stored login exists.
 */
package com.galtalor.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.bean.event.MainLoginEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.CodeCountDownTimer;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.Md5Utils;
import com.galtalor.utils.NetworkUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.PhoneUtils2;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.CustomProgress;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description:登录
 */

public class LoginActivity extends BasePermissionActivity {
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.deal_tv)
    TextView dealTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.password_iv)
    CheckBox passwordIv;
    @BindView(R.id.referee_code_et)
    EditText refereeCodeEt;

    /**
     * Handed to the base class through requiredPermissions and checked again after returning from
     * app settings; login is blocked and a new request is made while PhoneUtils.getDeviceId
     * returns empty.
     */
    private String[] permissions = new String[]{ /**电话状态**/
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,  /**定位**/

    };
    private CustomProgress progressDialog;
    /**
     * MD5 of the device id followed by the typed number, recomputed on each login tap and sent
     * both as the push alias and in the fast-register request, so the two use the same value.
     */
    private String alias;
    /**
     * Created on the first code-button tap and reused; cancelled on login success, on a rejected
     * number or failed SMS request, and in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Holds the logged-in account; handleLogin clears it before saving the new one, and onPause
     * reads it to report login state.
     */
    protected BaseDao<LoginBean> baseDao;
    private List<LoginBean> loginBeans;

    /**
     * 极光别名设置回调
     */
    private TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtils.logDebug(className+"——创建极光别名——code：" + code + "——alias：" + alias);
            // Code 0 means the alias was set, so login goes on to the server request; any other
            // code stops the flow and hides the progress shown in onViewClicked, so the user must
            // tap login again.
            switch (code) {
                case 0:
                    /**请求：登录接口**/
                    registerUser();
                    break;
                default:
                    progressDialog.dismiss();
                    LogUtils.logDebug(className+"——创建极光别名——code：" + code + "——alias：" + alias);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarColor(R.color.yellow).init();
    }

    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    /**
     * Runs once the required permissions are held, including after a return from app settings, and
     * restarts location now that location permission is available.
     */
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        /**获取手机序列号**/
        LogUtils.logDebug(className+"——手机（imei）——" + PhoneUtils.getDeviceId());
        /**重启定位服务**/
        LogUtils.logDebug(className+"——重启定位——");
        LocationManager.getInstance().restart();
    }

    @Override
    public void initViews() {
        /**重置登录状态**/
        PrefsUtils.put("isLogin", false);
        baseDao = new BaseDao<>();
        /**查询登录数据库**/
        loginBeans = baseDao.QueryAll(LoginBean.class);
        LogUtils.logDebug(className+"——登录信息——" + loginBeans);
        /**加载框**/
        progressDialog = CustomProgress.newInstance(activity, "加载中...", true, null);
        // Asks for phone-state and location permissions up front; onPermissionGranted follows once
        // they are held.
        applyForPermission();
    }

    @OnClick({R.id.code_tv, /**验证码**/
            R.id.deal_tv, /**用户协议**/
            R.id.login_tv, /**登录**/
            R.id.agree_cb, /**条款**/
            R.id.password_iv,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                // Built once with a 60000 ms span and 1000 ms steps, that is 60 steps, and bound
                // to codeTv with its idle label.
                if (countDownTimer == null) {
                    countDownTimer = new CodeCountDownTimer(60000, 1000);
                    countDownTimer.bindView(codeTv, "获取验证码");
                }
                // The countdown starts before the number is checked; sendSmsCode cancels and
                // finishes it again when the number is empty or malformed or the request fails.
                countDownTimer.start();
                sendSmsCode();
                break;
            case R.id.deal_tv:
                /**用户协议**/
                Bundle dealBundle = new Bundle();
                dealBundle.putString("titleName", "协议");
                dealBundle.putString("link", "http://app.example/static/agreement2.html");
                ActivityNavigator.startActivity(this, SonicAgentWebActivity.class, dealBundle);
                break;
            case R.id.login_tv:
            /**获取推送唯一标示**/
                LogUtils.logDebug(className+"——推送标示——" + PhoneUtils.getDeviceId()+telEt.getText().toString());
                // Without a device id no alias can be built, so permissions are requested again
                // and this tap is dropped.
                if (StringUtils2.isEmpty(PhoneUtils.getDeviceId())){
                    applyForPermission();
                    return;
                }
                alias = Md5Utils.md5(PhoneUtils.getDeviceId()+telEt.getText().toString());
                // Checks run in order: empty number, number format, empty code, network; only the
                // first failure is shown, and the progress and alias request start only when all
                // pass.
                if (StringUtils2.isEmpty(telEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.register_tel_null);
                } else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.register_tel);
                } else if (StringUtils2.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入验证码");
                } else if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show(activity, "当前网络不可用，请检查网络情况");
                } else {
                    progressDialog.show();
                    // Login continues asynchronously in aliasCallback, which reaches registerUser
                    // only when the alias call reports code 0.
                    JPushInterface.setAlias(activity, alias, aliasCallback);
                }
                break;
            case R.id.agree_cb:
                // The agreement box gates the login button: unchecked greys it out and disables
                // it, checked gives it the orange background and enables it.
                loginTv.setBackgroundResource(agreeCb.isChecked() ? R.drawable.shape_circular_orange_30 : R.drawable.shape_circular_gray_b7_30);
                loginTv.setEnabled(agreeCb.isChecked());
                break;
        }
    }

    /**
     * 快速注册登录
     */
    private void registerUser() {
        // Sends number, code, device id, the alias set just before and the referee code; the
        // subscription is kept in the inherited subscription field.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                .fastRegister(telEt.getText().toString(), codeEt.getText().toString(), PhoneUtils.getDeviceId(), alias,refereeCodeEt
                        .getText
                                ().toString()), new RxSubscriber(activity, false) {
            @Override
            protected void _onNext(Object o) {
                handleLogin((LoginBean) o);
            }

            protected void handleLogin(LoginBean loginBean) {
                LogUtils.logDebug(className+"——登录接口——" + loginBean.toString());
                progressDialog.dismiss();
                // Stops the SMS countdown and resets the code button once login succeeds.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                /**清空数据库、存储用户登录信息**/
                boolean delete = baseDao.deleteAll(LoginBean.class);
                LogUtils.logDebug(className+"——删除数据库——" + delete);
                boolean isUpdate;
                if (baseDao.QueryAll(LoginBean.class).size() == 0) {
                    isUpdate = baseDao.insertObject(loginBean);
                } else {
                    isUpdate = baseDao.updateObject(loginBean);
                }
                LogUtils.logDebug(className+"——更新数据库——" + isUpdate);
                //登录成功
                if (isUpdate) {
                    PrefsUtils.put("isLogin", true);
                    finish();
                }
            }

            @Override
            protected void _onError(int code, String message) {
                // A failed request hides the progress and passes code and message to the shared
                // handler, leaving isLogin false.
                progressDialog.dismiss();
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Rejected numbers stop the countdown started by the click: cancel stops the ticks and
        // onFinish is called directly to return the button to its idle state at once.
        if (StringUtils2.isEmpty(telEt.getText().toString())) {
            ToastUtils.show(activity, "请输入手机号");
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {
            ToastUtils.show(activity, "请输入正确的手机号");
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else {
            subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                    .sms(telEt.getText().toString(), 23), new RxSubscriber(activity, true) {
                @Override
                protected void _onNext(Object o) {
                    handleSms((String) o);
                }

                protected void handleSms(String o) {
                    LogUtils.logDebug("注册———onNext———短信——" + o);
                    ToastUtils.show(activity, R.string.sms);
                }

                @Override
                protected void _onError(int code, String message) {
                    // A failed send resets the countdown so the user can ask for a code again
                    // straight away.
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    ApiResultHandler.getInstance().handleResult(activity, code, message);
                }
            });
        }
    }

    /**
     * 处理从应用设置返回的权限结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the app-settings request code are handled here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Settings may have granted only some permissions; onPermissionGranted runs only if
            // every entry in permissions is now held.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className+"--从应用程序设置MainActivity返回以下权限:true");
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className+"--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**刷新主界面登录状态**/
        loginBeans = baseDao.QueryAll(LoginBean.class);
        if (loginBeans.size() != 0) {
            EventBus.getDefault().post(new MainLoginEventBean(true));
        } else {
            EventBus.getDefault().post(new MainLoginEventBean(false));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending ticks so they no longer update codeTv after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
