/*
 * Shows a bottom-anchored, animated notice from dialog_service_ensure. Its cancel flags are set
 * false, so the know button's dismiss is the close path this class provides.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;

public class ServiceEnsureDialog extends BaseDialog {
    @BindView(R.id.know_tv)
    TextView knowTv;

    public ServiceEnsureDialog(@NonNull Context context) {
        super(context);
    }

    public ServiceEnsureDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_service_ensure;
    }

    @Override
    public void initViews() {
        // These presentation settings are fields inherited from BaseDialog; this class only
        // assigns them.
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;
        cancelable = false;
        cancelOnTouchOutside = false;
    }

    @OnClick(R.id.know_tv)
    public void onViewClicked(View view) {
        // Only know_tv is bound to this handler, so the switch has one case; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.know_tv:
                dismiss();
                break;
        }
    }
}
