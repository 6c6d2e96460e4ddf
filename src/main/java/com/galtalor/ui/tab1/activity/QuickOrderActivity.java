/*
 * Screen for writing a quick order: the user types a description whose length is counted against
 * 200 and attaches media to a grid whose adapter is given a maximum size of 3. Tapping the grid's
 * add entry asks for storage and camera permissions through EasyPermissions. Once they are held,
 * PictureHelper opens the picker with selectedMedia as the current selection. onActivityResult
 * then replaces selectedMedia with the picker's result and hands it to the adapter. Permission
 * results come in through onRequestPermissionsResult, which passes them to EasyPermissions; that
 * in turn calls the annotated method or the granted and denied callbacks, and coming back from the
 * system settings screen checks permissions again.
 */
package com.galtalor.ui.tab1.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.configure.FullyGridLayoutManager;
import com.galtalor.ui.other.adapter.PictureSelectorImageAdapter;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PictureHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 快速下单activity
 *
 */
public class QuickOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.problem_ll)
    LinearLayout problemLl;
    @BindView(R.id.content_et_)
    EditText contentEt;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.repairs_tv)
    TextView repairsTv;
    
    FullyGridLayoutManager layoutManager; //图片列表布局管理器
    /**
     * Shows selectedMedia in the grid; its add-click callback is addPicListener, which starts the
     * permission check.
     */
    private PictureSelectorImageAdapter imageAdapter;
    //申请权限
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,//访问设备文件
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//访问设备文件
            Manifest.permission.CAMERA};//使用相机
    //被选中的媒体文件
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //点击添加图片图标事件监听
    private PictureSelectorImageAdapter.OnAddClickListener addPicListener = new PictureSelectorImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            LogUtils.logDebug(className + "——点击添加图片图标事件——onAddPicClick()");
            //申请权限
            applyForPermission();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_order;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // The grid has four columns, scrolls vertically and is not reversed.
        layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageRv.setLayoutManager(layoutManager);
        imageAdapter = new PictureSelectorImageAdapter(this, addPicListener);
        imageAdapter.setMaxSize(3);
        imageRv.setAdapter(imageAdapter);
        // The adapter starts with the same list object as selectedMedia; after a pick,
        // onActivityResult assigns a new list and calls setItems again to keep the grid and the
        // field in step.
        imageAdapter.setItems(selectedMedia);
        //监听Item点击事件
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.logDebug(className + "——点击itemView——onItemClick()");
                // With nothing picked the tap is ignored; otherwise position is used directly as
                // an index into selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // isPictureType turns the media's type string into a PictureConfig constant.
                    // An image opens the gallery preview at this position over the whole list,
                    // while video or audio plays only the tapped file by its path; any other value
                    // does nothing.
                    switch (PictureMimeType.isPictureType(media.getPictureType())) {
                        case PictureConfig.TYPE_IMAGE:
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览图片");
                            // 预览图片
                            PictureSelector.create(QuickOrderActivity.this)
                                    .externalPicturePreview(position, selectedMedia);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //预览视频
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览视频");
                            PictureSelector.create(QuickOrderActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览音频");
                            PictureSelector.create(QuickOrderActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //键盘输入事件监听
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200; for example, 215 characters gives "215/200".
                // The colour switches to colorAccent from 201 characters and back to black_theme
                // at 200 or fewer.
                numberTv.setText(contentEt.getText().toString().length() + "/200");
                if (contentEt.getText().toString().length() > 200) {
                    numberTv.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                } else {
                    numberTv.setTextColor(ContextCompat.getColor(activity, R.color.black_theme));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 申请权限
     */
    @AfterPermissionGranted(124)
    private void applyForPermission() {
        // Because of @AfterPermissionGranted(124), EasyPermissions calls this method again once
        // request 124 is fully granted. This branch is therefore reached both on a tap when
        // permissions are already held and right after the grant.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogUtils.logDebug(className + "---权限通过");
            PictureHelper.pickMultipleImages(this, selectedMedia);
        } else {
            LogUtils.logDebug(className + "---权限申请");
            // The request code here must match the annotation's 124, or the method is not called
            // again after the grant.
            EasyPermissions.requestPermissions(this, "这个程序需要访问您的权限才能够使用",
                    124, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what makes the annotated method and the
        // onPermissionsGranted/onPermissionsDenied callbacks run at all.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logDebug(className + "---EasyPermissions处理该请求的结果");
        // EasyPermissions处理该请求的结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //接口回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // perms lists only the permissions granted in this result, so its size can be smaller than
        // the three requested.
        LogUtils.logDebug(className + "---同意的权限");
        LogUtils.logDebug(className + "---onPermissionsGranted:" + requestCode + ":" + perms.size());
        for (int i = 0; i < perms.size(); i++) {
            LogUtils.logDebug(perms.get(i));
        }
        // Request code 124 is left to the annotated method; otherwise the picker opens only when
        // this callback lists every requested permission; a partial grant does not open it.
        if (requestCode != 124 && permissions.length == perms.size()) {
            //进行相应的任务
            PictureHelper.pickMultipleImages(this, selectedMedia);
        }
    }

    //接口回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.logDebug(className + "---拒绝的权限");
        LogUtils.logDebug(className + "---onPermissionsDenied:" + requestCode + ":" + perms.size());
        //当用户点击拒绝权限，但没有勾选"不再提醒"
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms) &&
                !EasyPermissions.hasPermissions(this, permissions)) {
            // Refused, none refused permanently, and not all held: a toast explains that images
            // cannot be added and the screen closes.
            LogUtils.logDebug(className + "---拒绝-申请权限-并且没有选择“不再提醒”");
            Toast.makeText(this, "拒绝权限通过，将无法添加图片", Toast.LENGTH_SHORT).show();
            finish();
        }
        //当用户点击了权限拒绝，并且勾选了"不再提醒"
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Any permanent refusal opens the app settings dialog, and its return arrives in
            // onActivityResult with DEFAULT_SETTINGS_REQ_CODE. Since the first check requires no
            // permanent refusal, at most one of the two branches runs.
            new AppSettingsDialog.Builder(this)
                    .setRationale("这个程序没有请求的权限可能无法正确工作。打开应用程序设置修改应用程序的权限。")
                    .setTitle("权限申请")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build().show();
        }
    }

    /**
     * Bound to these three views by QuickOrderActivity_ViewBinding; each click arrives through a
     * debouncing listener and is told apart by view id.
     */
    @OnClick({R.id.back_iv, R.id.problem_ll, R.id.repairs_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.problem_ll:
                break;
            case R.id.repairs_tv:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从相册加载图片
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // obtainMultipleResult builds the list from the returned intent. Storing it in
            // selectedMedia matters because the next pickMultipleImages call passes this field
            // back to the picker as the prior selection.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setItems(selectedMedia);
        }
        //从应用程序设置返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Only the request code is checked here, not resultCode. If all three permissions are
            // now held the picker opens at once; otherwise nothing happens beyond the log.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                //进行相应的任务
                PictureHelper.pickMultipleImages(this, selectedMedia);
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

}
