/*
 * Shows the service phone number and places the call only after the CALL_PHONE permission is held
 * and a confirmation dialog is answered. A tap on the number row asks the base class for the
 * permission. The grant path runs through onPermissionGranted, which opens the dialog and is also
 * called here after the user returns from the app settings screen with the permission. The
 * dialog's answer arrives as an EventBus event, which is why the activity registers in initViews
 * and unregisters in onDestroy.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.constant.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 联系我们：显示客服电话，确认后拨打
 */
public class ContactUsActivity extends BasePermissionActivity {

    private TextView titleTv;
    private TextView phoneTv;
    private CallPhoneDialog callPhoneDialog;
    /**
     * Returned by requiredPermissions and rechecked in onActivityResult, so both checks test the
     * same set.
     */
    private String[] permissions = {Manifest.permission.CALL_PHONE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        EventBus.getDefault().register(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        phoneTv = (TextView) findViewById(R.id.phone_tv);
        titleTv.setText("联系我们");
        phoneTv.setText(AppConstants.SERVICE_PHONE);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.phone_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyForPermission();
            }
        });
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        // Created on the first grant and reused afterwards, so repeated taps show the same dialog
        // instead of stacking new ones.
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog(activity, R.style.Custom_Dialog);
        }
        callPhoneDialog.show();
        callPhoneDialog.setContent(AppConstants.SERVICE_PHONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean eventBean) {
        // Dials only when value is 1 and flag is 4; every other combination is ignored.
        if (eventBean.getValue() == 1) {
            switch (eventBean.getFlag()) {
                case 4:
                    PhoneUtils.openPage(AppConstants.SERVICE_PHONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user may or may not have granted the permission on the settings screen, so it is
        // checked again instead of assumed.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the destroyed activity stops receiving
        // dialog events.
        EventBus.getDefault().unregister(this);
    }
}
