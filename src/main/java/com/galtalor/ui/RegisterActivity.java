/*
 * Drives a sign-up screen. It filters the name field as the user types, toggles password
 * visibility, requests an SMS code, and on submit checks each field before sending one register
 * request. Bound views are read on each click, and the values that pass the checks are copied into
 * private fields just before they are sent. The countdown timer is created on the first code
 * request, shared between the click handler and sendSmsCode, and cancelled in onDestroy. Server
 * replies arrive through RxSubscriber callbacks, and failures go to ApiResultHandler.
 */
package com.galtalor.ui;

import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.result.RegisterBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.CodeCountDownTimer;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils2;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.boys_rb)
    RadioButton boysRb;
    @BindView(R.id.girls_rb)
    RadioButton girlsRb;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.deal_tv)
    TextView dealTv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_iv)
    CheckBox passwordIv;

    /**
     * Each of tel, name, password and code is set only after its field passes the checks in the
     * submit branch (tel also in sendSmsCode), so they hold the last accepted input.
     */
    private String tel;
    private String name;
    private String password;
    /**
     * Sex code sent to the server as a string: 1 for the boys button and 2 for the girls button.
     * It stays 1 until a button is clicked.
     */
    private int sex = 1;
    /**
     * Created on the first code click and reused after that; it is null until then, which
     * onDestroy checks.
     */
    private CodeCountDownTimer countDownTimer;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable(true) is set before init() so the bar's setup includes soft-keyboard
        // handling for this form.
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    public void initViews() {
        titleTv.setText("注册");
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = nameEt.getText().toString(); // 获取当前文本内容
                String filter_content = PhoneUtils2.filterName(content); // 调用过滤方法，返回给filter_content
                if (!content.equals(filter_content)) { // 若当前内容和过滤后的内容不等，则认为是输入了非法字符，需要进行过滤
                    // setText fires this watcher again; the nested pass calls setText only if the
                    // text still differs from its filtered form.
                    nameEt.setText(filter_content); // 设为过滤后的文本内容
                    nameEt.setSelection(filter_content.length()); // 设置指针在文本末尾

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //显示密码监听
        passwordIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中，显示密码
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //不选中，隐藏密码
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can reset the cursor, so it is moved back to the end of
                // the password after each toggle.
                passwordEt.setSelection(passwordEt.getText().length());
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.boys_rb, R.id.girls_rb, R.id.code_tv, R.id.finish_tv, R.id.agree_cb, R.id
            .deal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.boys_rb:
                // Clicking a radio button leaves it checked, so this branch yields 1 and the girls
                // branch yields 2; the other value in each ternary covers an unchecked state.
                sex = boysRb.isChecked() ? 1 : 2;
                break;
            case R.id.girls_rb:
                sex = girlsRb.isChecked() ? 2 : 1;
                break;
            case R.id.code_tv:
                // The timer is started before sendSmsCode checks the number; if that check fails,
                // sendSmsCode cancels it again.
                if (countDownTimer == null) {
                    countDownTimer = new CodeCountDownTimer(60000, 1000);
                    countDownTimer.bindView(codeTv, "获取验证码");
                }
                countDownTimer.start();
                sendSmsCode();
                break;
            case R.id.finish_tv:
                // Checks run in the order name, phone, code, password. The first failure shows its
                // toast and break leaves the switch, so no request is sent. Example: a
                // one-character name stops here even if every other field is valid.
                if (nameEt.getText().toString().length() < 2) {
                    ToastUtils.show(activity, R.string.register_name);
                    break;
                } else {
                    name = nameEt.getText().toString();
                }

                // An empty number gets its own message before the format check runs.
                if (StringUtils2.isEmpty(telEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.register_tel_null);
                    break;
                } else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.register_tel);
                    break;
                } else {
                    tel = telEt.getText().toString();
                }

                if (StringUtils2.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.register_code);
                    break;
                } else {
                    code = codeEt.getText().toString();
                }

                // Only the length is checked: five characters fail, six pass.
                if (passwordEt.getText().toString().length() < 6) {
                    ToastUtils.show(activity, R.string.register_password);
                    break;
                } else {
                    password = passwordEt.getText().toString();
                }

                // Sex is sent in its string form, "1" or "2". The result is assigned to the
                // inherited subscription field, replacing any earlier reference.
                subscription =
                        RxManager.getInstance().doSubscribeBean(RxModel.getInstance().register(name, String.valueOf(sex),
                                tel, code, password),
                                new RxSubscriber(activity, true) {
                                    @Override
                                    protected void _onNext(Object result) {
                                        handleRegisterSuccess((RegisterBean) result);
                                    }

                                    @Override
                                    protected void _onError(int code, String message) {
                                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                                    }

                                    // On success the reply body is not read; the user sees a toast
                                    // and the screen closes.
                                    protected void handleRegisterSuccess(RegisterBean object) {
                                        ToastUtils.show(activity, R.string.register_finish);
                                        finish();
                                    }
                                });
                break;
            case R.id.agree_cb:
                // The submit button is enabled and orange only while the agreement box is checked;
                // unchecking greys it out and disables it again.
                finishTv.setBackgroundResource(agreeCb.isChecked() ? R.drawable.shape_circular_orange_5 :
                        R.drawable.shape_circular_gray_b7);
                finishTv.setEnabled(agreeCb.isChecked() ? true : false);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the phone number the same way as submit. On failure it stops the timer the caller
     * already started and then calls onFinish, so whatever onFinish does to the code button runs
     * now instead of after the countdown.
     */
    private void sendSmsCode() {
        if (StringUtils2.isEmpty(telEt.getText().toString())) {
            ToastUtils.show(activity, R.string.register_tel_null);
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {
            ToastUtils.show(activity, R.string.register_tel);
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else {
            tel = telEt.getText().toString();
            subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().sms(tel, 1), new RxSubscriber(activity,
                    true) {
                @Override
                protected void _onNext(Object result) {
                    handleSmsSent((String) result);
                }

                @Override
                protected void _onError(int code, String message) {
                    // A failed send ends the countdown early, the same way the validation failures
                    // above do.
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    LogUtils.logDebug("注册———onError———短信——" + message);
                    ApiResultHandler.getInstance().handleResult(activity, code, message);
                }

                protected void handleSmsSent(String object) {
                    LogUtils.logDebug("注册———onNext———短信——" + object);
                    ToastUtils.show(activity, R.string.sms);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling means no further ticks reach codeTv after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
