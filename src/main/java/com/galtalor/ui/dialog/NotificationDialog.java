/*
 * Tells the user that notification permission is off and offers to open this app's page in system
 * settings. It reuses the basic dialog layout and replaces all of its texts in initViews. Unlike
 * the other dialogs here, it posts no event. Confirming starts the settings activity directly.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;

public class NotificationDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    /**
     * Keeps the constructor's context, which supplies the package name and starts the settings
     * activity.
     */
    private Context mContext;

    public NotificationDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public NotificationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    @Override
    public void initViews() {
        // These texts overwrite whatever the shared layout shows: a permission prompt, a cancel
        // label and a go-to-settings label.
        contentTv.setText("您未开启消息通知权限，将收不到消息，现在去设置吗？");
        cancelTv.setText("取消");
        affirmTv.setText("马上设置");
    }

    @OnClick({R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel only closes the dialog, and nothing is posted.
                dismiss();
                break;
            case R.id.affirm_tv:
                dismiss();
                // open this app's system settings page
                Intent   intent   = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI has the form package:com.example.app, built from this app's package
                // name, which selects the app's own details page.
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
                break;
        }
    }
}
