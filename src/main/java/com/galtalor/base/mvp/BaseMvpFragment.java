/*
 * Fragment base that creates its presenter in onCreate, attaches itself as the view, and detaches
 * it in onDestroy before the parent teardown. onActivityCreated only logs whether the fragment
 * came back from saved state or the app status reads 2.
 */
package com.galtalor.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galtalor.base.BasePermissionFragment;
import com.galtalor.utils.AppState;
import com.galtalor.utils.LogUtils;

public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BasePermissionFragment {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(tag + "--onCreate()");
        // createPresenter must not return null, because attachView and detachView are called on
        // the result without a check.
        presenter = createPresenter();
        // The cast is unchecked, so a subclass must implement V for the presenter to use it as its
        // view.
        presenter.attachView((V) this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.logDebug(tag + "---BaseMvpFragment--onActivityCreated()---savedInstanceState--" + savedInstanceState);
        // A restored instance is treated as -1 for this fragment only; the app-wide AppState
        // is left as it is for every other reader.
        int appStatus = AppState.getInstance().getAppStatus();
        if (savedInstanceState != null) {
            appStatus = -1;
        }
        switch (appStatus) {
            case -1://应用被系统回收
                LogUtils.logDebug(tag + "---------应用被回收重启--------1");

                break;
            case 2://正常
                LogUtils.logDebug(tag + "---------正常--------2");

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first drops the view reference and unsubscribes before the fragment is torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract void initView();
}
