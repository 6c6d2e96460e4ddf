/*
 * Lets the signed-in user change their password. initViews takes the first stored LoginBean from
 * the local database to show its phone number and supply the request token, and two checkboxes
 * switch each password field between hidden and visible text. The done button requires both
 * passwords to have at least six characters, then sends the token with the old and new passwords
 * through RxManager. Success closes the screen, and errors go to ApiResultHandler. At least one
 * LoginBean must be stored before this screen opens, since index 0 is read directly.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.LogUtils;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.password_old_cb)
    CheckBox passwordOldCb;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.password_new_cb)
    CheckBox passwordNewCb;
    @BindView(R.id.accomplish_tv)
    TextView accomplishTv;
    private BaseDao<LoginBean> passwordDao;
    private LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        titleTv.setText("修改密码");

        passwordDao = new BaseDao<>();
        // The first of all stored LoginBean rows is used; its token authorizes the change request
        // below.
        loginBean = (LoginBean) passwordDao.QueryAll(LoginBean.class).get(0);
        telTv.setText(loginBean.getTel());

        // Checked shows the old password as plain text, and unchecked hides it.
        passwordOldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    oldPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //默认状态 隐藏明文
                    oldPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // setSelection puts the caret back at the end of the text after the input type
                // changes.
                oldPasswordEt.setSelection(oldPasswordEt.getText().toString().length());
            }
        });

        passwordNewCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    newPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //默认状态 隐藏明文
                    newPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The same caret step as for the old-password field.
                newPasswordEt.setSelection(newPasswordEt.getText().toString().length());
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.accomplish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.accomplish_tv:
                // Both checks count raw characters, spaces included, against the six-character
                // minimum. The old password is checked first, so with old "abc" and new "abcdefg"
                // only the old-password message appears.
                if (!StringUtils2.isEmpty(oldPasswordEt.getText().toString()) && oldPasswordEt.getText().toString().length() >= 6) {
                    if (!StringUtils2.isEmpty(newPasswordEt.getText().toString()) && newPasswordEt.getText().toString().length() >= 6) {
                        // 网络获取数据
                        subscription = RxManager.getInstance().
                                doSubscribeBean(RxModel.getInstance().passwordModify(loginBean.getToken(), oldPasswordEt.getText().toString(), newPasswordEt.getText().toString()), new RxSubscriber(activity, true) {
                                    @Override
                                    protected void _onNext(Object o) {
                                        // The response arrives as an Object and is cast to String;
                                        // it is only logged before the screen closes.
                                        onPasswordChanged((String) o);
                                    }

                                    protected void onPasswordChanged(String toast) {
                                        LogUtils.logDebug(className + "——" + toast);
                                        finish();
                                    }

                                    @Override
                                    protected void _onError(int erroCode, String erroMessage) {
                                        // Failures are passed with their code and message to
                                        // ApiResultHandler instead of being handled here.
                                        ApiResultHandler.getInstance().handleResult(activity, erroCode, erroMessage);
                                    }
                                });
                    } else {
                        ToastUtils.show(activity, R.string.change_password_new);
                    }
                } else {
                    ToastUtils.show(activity, R.string.change_password_old);
                }
                break;
        }
    }
}
