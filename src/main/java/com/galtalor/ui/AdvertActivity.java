/*
 * Shows a full-screen advert image for about three seconds, then opens MainActivity. The image
 * URL, target link and title come from intent extras. A CountDownTimer refreshes the countdown
 * label every second and navigates when it finishes. Tapping the image opens the link in
 * SonicAgentWebActivity, and tapping the label skips straight to MainActivity. Both taps cancel
 * the timer before finishing, so onFinish cannot start a second navigation.
 */
package com.galtalor.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.utils.ActivityNavigator;

public class AdvertActivity extends BaseTransparentActivity {
    @BindView(R.id.adver_sdv)
    SimpleDraweeView adverSdv;
    @BindView(R.id.advert_tv)
    TextView advertTv;
    CountDownTimer countDownTimer;
    private String imageUrl;
    private String link;
    private String title;


    @Override
    public int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    public void initViews() {
        title = getIntent().getStringExtra("titleName");
        link = getIntent().getStringExtra("imgLink");
        imageUrl = getIntent().getStringExtra("imgUrl");
        if (imageUrl != null) {
            adverSdv.setImageURI(Uri.parse(imageUrl));
        } else {
            // A missing imgUrl extra still leads to a setImageURI call, with an empty Uri instead
            // of null.
            adverSdv.setImageURI(Uri.parse(""));
        }
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (advertTv != null) {
                    // Adding 1000 before the integer division rounds the remaining time up. For
                    // example, 2998 ms left gives (2998 + 1000) / 1000 = 3, so the label counts 3,
                    // 2, 1 rather than 2, 1, 0. The null check covers a tick arriving after the
                    // views are unbound.
                    advertTv.setText("倒计时" + (millisUntilFinished + 1000) / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                ActivityNavigator.startActivity(AdvertActivity.this, MainActivity.class);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // The cast selects the View overload of setTransparentForImageView for the null argument.
        StatusBarUtil.setTransparentForImageView(this, (View) null);
    }

    @OnClick({R.id.adver_sdv, R.id.advert_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adver_sdv:
                // Without a link, a tap on the image does nothing and the countdown keeps running.
                if (link != null) {
                    countDownTimer.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", title);
                    bundle.putString("link", link);
                    bundle.putInt("flag", 1);
                    ActivityNavigator.startActivity(AdvertActivity.this, SonicAgentWebActivity.class, bundle);
                    finish();
                }
                break;
            case R.id.advert_tv:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ActivityNavigator.startActivity(this, MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling here stops a pending onFinish from opening MainActivity after this screen
            // is gone. Clearing the field lets the label click branch skip the cancel.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
