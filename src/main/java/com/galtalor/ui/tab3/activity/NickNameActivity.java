/*
 * Screen for editing a nickname. It opens with the value passed in the "nickname" intent extra. On
 * save it checks that the text is non-empty and at least two characters long, then posts it as a
 * NickNameEventBean on the default EventBus and closes. Back closes without posting anything.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.NickNameEventBean;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 昵称编辑页面
 */
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.nickname_et)
    EditText nicknameEt;
    @BindView(R.id.save_tv)
    TextView saveTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // White status bar with zero alpha, then light mode so the status bar icons are drawn dark
        // against the white.
        StatusBarUtil.setColor(NickNameActivity.this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(NickNameActivity.this);
        titleTv.setText("编辑昵称");
        // A missing extra gives null, which the EditText shows as empty text, leaving the cursor
        // at position 0.
        nicknameEt.setText(getIntent().getStringExtra("nickname"));
        nicknameEt.setSelection(nicknameEt.getText().length());
    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_tv:
                if (StringUtils2.isEmpty(nicknameEt.getText().toString())) {
                    ToastUtils.show(activity, R.string.nick_name);
                    return;
                }
                // Counts UTF-16 chars, so "a" is rejected with the length toast while "ab" passes.
                if (nicknameEt.getText().toString().length() < 2) {
                    ToastUtils.show(activity, R.string.nick_name_length);
                    return;
                }
                // The new name leaves this screen only through this event; nothing is returned via
                // setResult, so the caller must be subscribed to receive it.
                EventBus.getDefault().post(new NickNameEventBean(nicknameEt.getText().toString()));
                finish();
                break;
        }
    }
}
