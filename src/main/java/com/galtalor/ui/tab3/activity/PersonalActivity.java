/*
 * Shows the signed-in user's avatar, nickname, sex and age from an InfoBean passed in the
 * launching intent, and lets each one be edited. Nickname, sex and age edits arrive as EventBus
 * events. Avatar edits go through a storage-and-camera permission check, a picture chooser and an
 * upload. Each successful path ends in updateUserInfo, which sends one field to the server with
 * the token of the first stored LoginBean, then updates the on-screen label and the shared info
 * object and posts that object on EventBus. The activity registers with EventBus in initViews and
 * unregisters in onDestroy.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.AgeEventBean;
import com.galtalor.bean.event.NickNameEventBean;
import com.galtalor.bean.event.SexEventBean;
import com.galtalor.bean.result.InfoBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.UploadImageBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.AgeDialog;
import com.galtalor.ui.dialog.PictureChooseDialog;
import com.galtalor.ui.dialog.SexDialog;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonalActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.avatar_ll)
    LinearLayout avatarLl;
    @BindView(R.id.avatar_sdv)
    SimpleDraweeView avatarSdv;
    @BindView(R.id.nickname_ll)
    LinearLayout nicknameLl;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.age_ll)
    LinearLayout ageLl;
    @BindView(R.id.age_tv)
    TextView ageTv;

    /**
     * Local store whose first LoginBean supplies the token for every profile update; it must hold
     * at least one row, because updateUserInfo reads index 0.
     */
    private BaseDao<LoginBean> loginDao;
    private SexDialog sexDialog;
    private AgeDialog ageDialog;

    /**
     * Profile shown on screen, taken from the intent's "info" extra; updateUserInfo changes it in
     * place and posts it after each successful change.
     */
    private InfoBean info;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        /*设置状态栏背景色*/
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        titleTv.setText("个人中心");

        loginDao = new BaseDao<>();

        EventBus.getDefault().register(this);

        // The launching intent must carry an InfoBean under "info" whose name, sex and age are
        // non-null, since equals is called on each of them below.
        info = (InfoBean) getIntent().getSerializableExtra("info");

        if (!StringUtils2.isEmpty(info.getAvatarUrl())) {
            avatarSdv.setImageURI(Uri.parse(info.getAvatarUrl()));
        }
        // Only an empty name or age shows the placeholder 待完善; any other value is shown as is.
        nicknameTv.setText(info.getName().equals("") ? "待完善" : info.getName());
        // Only the exact string "1" shows 男生; any other value, including empty, shows 女生, the same
        // rule updateUserInfo applies.
        if (info.getSex().equals("1")) {
            sexTv.setText("男生");
        } else {
            sexTv.setText("女生");
        }
        ageTv.setText(info.getAge().equals("") ? "待完善" : info.getAge());

        // Year labels for AgeDialog. If the year read through DateUtils2 is Y, entry i is Y - i
        // followed by 年, so the 80 entries run from Y down to Y - 79. The timing around the loop
        // only feeds the debug log.
        ages = new String[80];
        long startTime = System.currentTimeMillis();
        int year = Integer.valueOf(DateUtils2.getDatePart(System.currentTimeMillis(), 0));
        for (int i = 0; i < ages.length; i++) {
            ages[i] = String.valueOf(year - i) + "年";
        }
        long endTime = System.currentTimeMillis();
        LogUtils.logDebug(className + "——初始化时间——" + (endTime - startTime));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSex(SexEventBean sexEventBean) {
        LogUtils.logDebug(className + "——性别Event——" + sexEventBean.toString());

        updateUserInfo("sex", sexEventBean.getSex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNickName(NickNameEventBean nickNameEventBean) {
        LogUtils.logDebug(className + "——昵称Event——" + nickNameEventBean.toString());

        updateUserInfo("name", nickNameEventBean.getNickName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAge(AgeEventBean ageEventBean) {
        LogUtils.logDebug(className + "——昵称Event——" + ageEventBean.toString());

        // Year and month are joined by string concatenation with no separator, and that single
        // string is both sent and later displayed as the age.
        updateUserInfo("age", ageEventBean.getYear() + ageEventBean.getMonth());
    }

    @OnClick({R.id.back_iv, R.id.avatar_ll, R.id.nickname_ll, R.id.sex_ll, R.id.age_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.avatar_ll:
                applyForPermission();
                break;
            case R.id.nickname_ll:
                Bundle bundle = new Bundle();
                bundle.putString("nickname", info.getName());
                ActivityNavigator.startActivity(this, NickNameActivity.class, bundle);
                break;
            case R.id.sex_ll:
                if (sexDialog == null) {
                    sexDialog = new SexDialog(activity, R.style.Custom_Dialog);

                }
                sexDialog.show();
                break;
            case R.id.age_ll:
                if (ageDialog == null) {
                    ageDialog = new AgeDialog(activity, R.style.Custom_Dialog, ages);
                }
                ageDialog.show();
                break;
        }
    }

    /**
     * Filled in initViews, before any click can build AgeDialog.
     */
    private String[] ages;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (sexDialog != null) {
            sexDialog = null;
        }

        if (ageDialog != null) {
            ageDialog = null;
        }
    }

    //权限申请
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Built on first use by showPictureChooser and reused afterwards; it receives this activity
     * and the selectedMedia list at construction.
     */
    PictureChooseDialog pictureChooseDialog;

    /**
     * EasyPermissions calls this method again once every permission for request 124 has been
     * granted, so a grant from the system prompt leads straight to showPictureChooser.
     */
    @AfterPermissionGranted(124)
    private void applyForPermission() {
        //检查权限
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogUtils.logDebug(className + "---权限通过");
            showPictureChooser();
        } else {
            LogUtils.logDebug(className + "---权限申请");
            //没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "这个程序需要访问您的权限才能够使用", 124, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把结果交由 EasyPermissions 处理
        LogUtils.logDebug(className + "---EasyPermissions处理该请求的结果");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //该方法为EasyPermissions的监听回调，获取同意的权限
        LogUtils.logDebug(className + "---同意的权限");
        LogUtils.logDebug(className + "---onPermissionsGranted:" + requestCode + ":" + list.size());
        for (int i = 0; i < list.size(); i++) {
            LogUtils.logDebug(list.get(i));
        }
        // Request code 124 is left to the annotated method; otherwise the chooser opens only when
        // all three requested permissions are in this list. A partial grant does nothing.
        if (requestCode != 124 && permissions.length == list.size()) {
            showPictureChooser();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        LogUtils.logDebug(className + "---拒绝的权限");
        LogUtils.logDebug(className + "---onPermissionsDenied:" + requestCode + ":" + list.size());
        // If nothing is permanently denied but the three permissions are still not all held, the
        // user is told images cannot be added and the whole screen closes. A permanent denial
        // instead opens the settings dialog below, and the return from it is handled in
        // onActivityResult.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "---拒绝-申请权限-并且没有选择“不再提醒”");
                Toast.makeText(PersonalActivity.this, "拒绝权限通过，将无法添加图片", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        //调用该方法，以判断是否有权限被拒绝并禁止再次提示。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //若有权限被拒绝，则弹出对话框告知用户该功能有可能无法正常使用
            new AppSettingsDialog.Builder(this)
                    .setRationale("这个程序没有请求的权限可能无法正确工作。打开应用程序设置修改应用程序的权限。")
                    .setTitle("权限申请")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消").build().show();
        }
    }

    /**
     * List handed to PictureChooseDialog; onActivityResult reassigns it to each new selection
     * result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private void showPictureChooser() {
        if (pictureChooseDialog == null) {
            pictureChooseDialog = new PictureChooseDialog(activity, R.style.Custom_Dialog, this, selectedMedia);
        }
        pictureChooseDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is read only when it reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded on its own, so a multi-select sends several
                    // uploads and can cause several avatar updates.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        LogUtils.logDebug(className + "——头像——" + selectedMedia.get(i).getCompressPath());
                        uploadAvatar(selectedMedia.get(i).getCompressPath());
                    }
                    break;
            }
        }

        // Checked outside the RESULT_OK block, so the permission recheck runs on return from the
        // app settings screen whatever result code that screen gives; if all three permissions are
        // now held, the chooser opens.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                showPictureChooser();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    private void uploadAvatar(String compressPath) {
        File file = new File(compressPath);//图片地址
        // The upload is stored in the inherited subscription field, replacing any earlier one.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().uploadPhoto(file), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                handleUploadResponse((String) o);
            }

            protected void handleUploadResponse(String object) {
                LogUtils.logDebug(className + "——图片上传——" + object);
                UploadImageBean uploadImageBean = JSON.parseObject(object, UploadImageBean.class);
                // Only code 3000 moves on, taking the first returned URL as the new avatar, so
                // that list must be non-empty. Codes 3001, 3003 and 3004 each show their own
                // message, and any other code is ignored.
                switch (uploadImageBean.getCode()) {
                    case 3000:
                        updateUserInfo("avatarUrl", uploadImageBean.getUrls().get(0));
                        break;
                    case 3001:
                        ToastUtils.show(activity, R.string.pt_upload_avatar_3001);
                        break;
                    case 3003:
                        ToastUtils.show(activity, R.string.pt_upload_avatar_3003);
                        break;
                    case 3004:
                        ToastUtils.show(activity, R.string.pt_upload_avatar_3004);
                        break;
                }
            }

            @Override
            protected void _onError(int code, String message) {
                // Errors go to the shared ApiResultHandler and leave the profile unchanged.
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    private void updateUserInfo(String flag, String value) {
        // The token comes from the first LoginBean row; an empty table throws before any request
        // is sent.
        LoginBean loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        LogUtils.logDebug(className + "——从数据库中取");
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().user(loginBean.getToken(), flag, value), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                handleUpdateResponse((String) o);
            }

            protected void handleUpdateResponse(String object) {
                // Any response delivered to _onNext counts as success: the body is only logged,
                // then the change is applied locally.
                LogUtils.logDebug(className + "——个人信息修改——" + object);
                ToastUtils.show(activity, "修改成功");
                // flag names the changed field. Each of the four keys used in this class updates
                // both its label and info; any other flag reaches only the toast and the post
                // below.
                switch (flag) {
                    case "name":
                        nicknameTv.setText(value);
                        info.setName(value);
                        break;
                    case "sex":
                        if (value.equals("1")) {
                            sexTv.setText("男生");
                        } else {
                            sexTv.setText("女生");
                        }
                        info.setSex(value);
                        break;
                    case "age":
                        ageTv.setText(value);
                        info.setAge(value);
                        break;
                    case "avatarUrl":
                        if (!StringUtils2.isEmpty(value)) {
                            avatarSdv.setImageURI(Uri.parse(value));
                        }
                        info.setAvatarUrl(value);
                        break;
                }
                // Posts the whole updated InfoBean so that other EventBus subscribers can refresh
                // their copy.
                EventBus.getDefault().post(info);
            }

            @Override
            protected void _onError(int code, String message) {
                // On failure neither the labels nor info are changed.
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

}
