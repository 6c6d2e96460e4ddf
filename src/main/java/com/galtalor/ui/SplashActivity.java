/*
 * Chooses the first screen after launch from a stored preference and a remote advert query, then
 * finishes itself so that back does not return here. The app status is written before
 * super.onCreate, so it is already set while the base class runs. The advert request goes through
 * RxManager, and its result path and its error path both launch a screen and then call finish.
 */
package com.galtalor.ui;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.result.AdInfoBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.AppState;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.constant.AppConstants;

import java.util.List;

/**
 * Launcher. Marks the app as started normally, then opens the guide on the first launch, the
 * splash advert when one is offered, or the main screen.
 */
public class SplashActivity extends BaseTransparentActivity {

    /**
     * Advert slot sent to RxModel.adInfo together with the area code.
     */
    private String advertType = "user_startup";//启动页广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppState.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        // GuideFrgment stores first_launch when the guide is left, so an absent key means the
        // guide has never been passed.
        if (!PrefsUtils.contains(AppConstants.FIRST_LAUNCH_KEY)) {
            ActivityNavigator.startActivity(this, GuideActivity.class);
            // Finishing here means the advert request is never made on a first launch.
            finish();
        } else {
            loadAdvert();
        }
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
        StatusBarUtil.setTransparentForImageView(this, (View) null);
    }

    private void loadAdvert() {
        // Both callbacks below end in finish, so the splash closes however the request ends.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().adInfo(advertType, AppConstants.areaCode),
                new RxSubscriber(activity, false) {
                    @Override
                    protected void _onNext(Object o) {
                        showAdvert((List<AdInfoBean>) o);
                    }

                    protected void showAdvert(List<AdInfoBean> list) {
                        LogUtils.logDebug(className + "——启动页广告——" + list);
                        // A null or empty list goes straight to the main screen.
                        if (list == null || list.size() == 0) {
                            ActivityNavigator.startActivity(SplashActivity.this, MainActivity.class);
                        } else {
                            // Only the first advert is used; any further entries are ignored.
                            Bundle bundle = new Bundle();
                            bundle.putString("imgUrl", list.get(0).getImgUrl());
                            // The link is added only when the first advert's status is 2;
                            // otherwise AdvertActivity receives imgUrl alone.
                            if (list.get(0).getStatus() == 2) {
                                bundle.putString("imgLink", list.get(0).getImgLink());
                            }
                            ActivityNavigator.startActivity(SplashActivity.this, AdvertActivity.class, bundle);
                        }
                        finish();
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // A failed request is handled like an empty list, so an error does not
                        // leave the user on the splash.
                        ActivityNavigator.startActivity(SplashActivity.this, MainActivity.class);
                        finish();
                    }
                });
    }
}
