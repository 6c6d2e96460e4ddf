/*
 * Activity base that builds its presenter and attaches itself as the view in onCreate. It then
 * runs initView only when AppState reports 2; on -1 or any other value, initView is not called.
 * onDestroy detaches the presenter before the parent teardown.
 */
package com.galtalor.base.mvp;

import android.os.Bundle;

import com.galtalor.base.BasePermissionActivity;
import com.galtalor.utils.AppState;
import com.galtalor.utils.LogUtils;

public abstract class BaseMvpPermissionActivity<V, P extends BasePresenter<V>> extends BasePermissionActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(className + "————onCreate()");
        presenter = createPresenter();
        presenter.attachView((V) this);
        // Unlike the fragment base, this check does not consult saved state; only the app-wide
        // status decides.
        switch (AppState.getInstance().getAppStatus()) {
            case -1://应用被系统回收
                LogUtils.logDebug(className + "---------应用被回收重启--------1");

                break;
            case 2://正常
                LogUtils.logDebug(className + "---------正常--------2");

                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract void initView();
}
