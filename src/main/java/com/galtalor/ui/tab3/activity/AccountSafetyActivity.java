/*
 * Shows the account and security screen: it sets the title, the back icon finishes the activity,
 * and the change-password row opens ChangePasswordActivity through ActivityNavigator. Fields and
 * clicks are wired by AccountSafetyActivity_ViewBinding.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.utils.ActivityNavigator;

public class AccountSafetyActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.change_password_ll)
    LinearLayout changePasswordLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        titleTv.setText("账户与安全");
    }

    @OnClick({R.id.back_iv, R.id.change_password_ll})
    public void onViewClicked(View view) {
        // Only the two IDs bound with listeners reach this method; any other ID falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_password_ll:
                ActivityNavigator.startActivity(this, ChangePasswordActivity.class);
                break;
        }
    }
}
