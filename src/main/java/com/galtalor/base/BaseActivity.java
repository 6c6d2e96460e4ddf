/*
 * Common base for ordinary screens. onCreate reads the app status from AppState: -1 sends the user
 * to SplashActivity through returnToSplash, 2 runs the normal setup of Fresco, layout, ButterKnife
 * binding, optional immersion bar, afterCreate and initViews, and any other value leaves the
 * screen without content. A down touch outside the focused EditText hides the soft keyboard,
 * finish plays a slide animation, and onDestroy releases the binder, subscription and immersion
 * bar that setup or subclasses created.
 */
package com.galtalor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gyf.barlibrary.ImmersionBar;
import com.galtalor.R;
import com.galtalor.ui.SplashActivity;
import com.galtalor.utils.AppState;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import rx.Subscription;

/**
 * 自定义Activity基类
 */

public abstract class BaseActivity extends AutoLayoutActivity implements ViewInitializer {
    /**
     * Taken from the runtime subclass, so log lines name the concrete screen.
     */
    protected final String className = getClass().getSimpleName();
    /**
     * Assigned only in the status 2 branch of onCreate; it stays null when the activity is
     * redirected to the splash screen.
     */
    protected Context activity;
    protected Unbinder unbinder;
    /**
     * Left to subclasses to assign; onDestroy unsubscribes whatever was stored here last.
     */
    protected Subscription subscription;
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(className + "--onCreate()——savedInstanceState——" + savedInstanceState);
        switch (AppState.getInstance().getAppStatus()) {
            // Status -1 is treated as the process having been recycled and restarted, so this
            // screen is abandoned for the splash flow.
            case -1:
                LogUtils.logDebug(className + "---------应用被回收重启--------1");
                returnToSplash();
                break;
            case 2:
                LogUtils.logDebug(className + "---------正常--------2");
                activity = this;

                //Fresco图片加载库初始化
                if (!Fresco.hasBeenInitialized()) Fresco.initialize(activity);
                setContentView(getLayoutId());

                // Binding must follow setContentView, because ButterKnife looks up views in the
                // layout just set.
                unbinder = ButterKnife.bind(this);
                if (isImmersionEnabled())
                    initImmersionBar();
                // afterCreate runs after views are bound, so subclasses can use them, and before
                // initViews.
                afterCreate(savedInstanceState);
                initViews();
                break;
        }

    }

    protected abstract boolean isImmersionEnabled();

    protected void afterCreate(Bundle savedInstanceState) {
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true)
                .statusBarColor(R.color.orange)
                .init();
    }

    protected boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // isTouchOutside returns false for a null or non-EditText view, which also keeps
            // view.getWindowToken from being called on null.
            if (shouldHideKeyboard() && isTouchOutside(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否触摸在View之外
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Example: an EditText at window position (100, 200) sized 300 x 80 counts as touched only
        // when 100 < x < 400 and 200 < y < 280; a tap at x = 50 is outside, and edge pixels count
        // as outside too.
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 通过坐标判断触摸的区域是不是在view的上面
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.left_slip_enter_anim, R.anim.right_slip_exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ToastUtils.toast != null) {
            // Clears the shared toast reference held by ToastUtils.
            ToastUtils.toast = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (immersionBar != null)
            immersionBar.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug(className + "——onNewIntent（）———应用被回收重启———3");
        // 1 is the value returnToSplash puts in its intent; a missing extra reads as 0 and, like
        // any other value, is ignored.
        int action = intent.getIntExtra("key_home_action", 0);
        switch (action) {
            case 1:
                returnToSplash();
                LogUtils.logDebug(className + "--------应用被回收重启---------4");
                break;
        }
    }

    /**
     * 当应用被回收后重启的时候回到闪屏页
     */
    protected void returnToSplash() {
        LogUtils.logDebug(className + "---------应用被回收重启--------5");
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so the splash screen starts a fresh back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
        finish();
    }
}
