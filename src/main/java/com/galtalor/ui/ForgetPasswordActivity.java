/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits that
 * code together with a new password. Input is checked locally before the RxModel requests run
 * through RxManager, and each request's subscription is stored in the inherited subscription
 * field. The code button drives a 60-second CodeCountDownTimer that is created on the first tap
 * and reused afterwards. A checkbox toggles whether the password is shown in plain text. A
 * successful reset closes the screen, and errors are passed to ApiResultHandler.
 */
package com.galtalor.ui;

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
import com.galtalor.bean.result.ChangePasswordBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.CodeCountDownTimer;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils2;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

public class ForgetPasswordActivity extends BaseActivity {

	@BindView(R.id.back_iv)
	AppCompatImageView backIv;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.right_title_tv)
	TextView rightTitleTv;
	@BindView(R.id.tel_et)
	EditText telEt;
	@BindView(R.id.code_et)
	EditText codeEt;
	@BindView(R.id.code_tv)
	TextView codeTv;
	@BindView(R.id.password_et)
	EditText passwordEt;
	@BindView(R.id.password_iv)
	CheckBox passwordIv;
	@BindView(R.id.finish_tv)
	TextView finishTv;

	@Override
	public int getLayoutId() {
		return R.layout.activity_forget_password;
	}

	@Override
	protected boolean isImmersionEnabled() {
		return true;
	}

	@Override
	public void initViews() {
		titleTv.setText("忘记密码");
		passwordIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Both input types keep TYPE_CLASS_TEXT; only the variation flag switches
					// between visible and masked text.
					passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				} else {
					passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				// Puts the cursor back at the end of the text after the input type changes.
				passwordEt.setSelection(passwordEt.getText().length());
			}
		});
	}

	private CodeCountDownTimer countDownHelper;

	@OnClick({R.id.back_iv, R.id.code_tv, R.id.finish_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_iv:
				finish();
				break;
			case R.id.code_tv:
				if (countDownHelper == null) {
					// 60 * 1000 ms with 1000 ms ticks gives a 60-second wait in one-second steps.
					// The timer is built once and bound to codeTv with its idle label.
					countDownHelper = new CodeCountDownTimer(60 * 1000, 1000);
					countDownHelper.bindView(codeTv, "获取验证码");
				}
				// The countdown starts before the phone number is checked. requestSmsCode cancels
				// it again if the number is empty or not a valid mobile number.
				countDownHelper.start();
				requestSmsCode();
				break;
			case R.id.finish_tv:
				// The checks run in order and stop at the first failure, so each tap shows at most
				// one toast. For example, a valid phone and code with the password "12345" fail
				// only the length check.
				if (StringUtils2.isEmpty(telEt.getText().toString())) { //提示输入手机号
					ToastUtils.show(activity, R.string.register_tel_null);
				} else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) { //验证手机号
					ToastUtils.show(activity, R.string.register_tel);
				} else if (StringUtils2.isEmpty(codeEt.getText().toString())) {
					ToastUtils.show(activity, R.string.register_code);
				} else if (passwordEt.getText().toString().length() < 6) { //验证密码长度
					ToastUtils.show(activity, R.string.register_password);
				} else {
					// Each valid submit overwrites the stored subscription with the new request.
					subscription = RxManager.getInstance().doSubscribeBean(
							RxModel.getInstance().passwordRetrieve(telEt.getText().toString(), codeEt.getText().toString(), passwordEt.getText().toString()),
							new RxSubscriber(activity, true) {
								@Override
								protected void _onNext(Object o) {
									// The result is cast to ChangePasswordBean, but its content is
									// never read: success alone closes the screen.
									onPasswordChanged((ChangePasswordBean) o);
								}

								protected void onPasswordChanged(ChangePasswordBean changePasswordBean) {
									ForgetPasswordActivity.this.finish();
								}

								@Override
								protected void _onError(int code, String message) {
									ApiResultHandler.getInstance().handleResult(ForgetPasswordActivity.this.activity, code, message);
								}
							});
				}
				break;
		}
	}

	private void requestSmsCode() {
		if (StringUtils2.isEmpty(telEt.getText().toString())) { //提示输入手机号
			ToastUtils.show(activity, R.string.register_tel_null);
			countDownHelper.cancel();
		} else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {  //验证手机号
			ToastUtils.show(activity, R.string.register_tel);
			countDownHelper.cancel();
		} else {
			subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().sms(telEt.getText().toString(), 2),
					new RxSubscriber(activity, true) {
						@Override
						protected void _onNext(Object o) {
							// The reply is cast to String and only logged before the toast
							// confirming the code was sent.
							onSmsSent((String) o);
						}

						protected void onSmsSent(String o) {
							LogUtils.logDebug("找回密码———onNext———短信——" + o);
							ToastUtils.show(ForgetPasswordActivity.this.activity, R.string.sms);
						}

						@Override
						protected void _onError(int code, String message) {
							LogUtils.logDebug("找回密码———onError———短信——" + message);
							ApiResultHandler.getInstance().handleResult(ForgetPasswordActivity.this.activity, code, message);
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks on codeTv once the screen is destroyed. The helper is null if the
		// code button was never tapped.
		if (countDownHelper != null) {
			countDownHelper.cancel();
		}
		super.onDestroy();
	}

}
