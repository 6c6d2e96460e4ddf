/*
 * Settings screen offering account safety, a help web page, an about page and logout. The quit
 * button opens a BasicNewDialog created with flag 3, and logout runs only when an
 * AllDialogEventBean with value 1 and flag 3 arrives on EventBus. Only after the server accepts
 * the logout are all stored LoginBean rows deleted, LoginActivity opened and this screen finished.
 * The stored login is read once in initViews, so a row must exist before the screen is shown.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.SonicAgentWebActivity;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity{

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.account_safety_ll)
    LinearLayout accountSafetyLl;
    @BindView(R.id.help_ll)
    LinearLayout helpLl;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.quit_tv)
    TextView quitTv;

    private BaseDao<LoginBean> userDao;
    /**
     * Token source for logout, read from the first stored row when the screen starts; an empty
     * store throws in initViews.
     */
    private LoginBean loginBean;
    private BasicNewDialog quitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        /*设置状态栏背景色*/
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // Registered so that dialog events reach onClickDialog; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        titleTv.setText("设置");

        userDao = new BaseDao<>();
        loginBean = userDao.QueryAll(LoginBean.class).get(0);
    }

    @OnClick({R.id.back_iv, R.id.account_safety_ll, R.id.help_ll, R.id.about_ll, R.id.quit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.account_safety_ll:
                ActivityNavigator.startActivity(this, AccountSafetyActivity.class);
                break;
            case R.id.help_ll:
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "使用帮助");
                // The title and page address are passed to SonicAgentWebActivity under the
                // titleName and link keys.
                bundle.putString("link", "http://m.app.example/static/help/help.html");
                ActivityNavigator.startActivity(this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.about_ll:
                ActivityNavigator.startActivity(this, AboutActivity.class);
                break;
            case R.id.quit_tv:
                if (quitDialog == null) {
                    // The flag 3 passed here is the same flag onClickDialog checks. The dialog is
                    // built once and reused, and its text is set each time it is shown.
                    quitDialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 3);
                }
                quitDialog.show();
                quitDialog.setContent("是否确定退出当前账号");
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean allDialogEventBean) {
        // Any AllDialogEventBean with value 1 and flag 3 that reaches this registered activity
        // starts logout, whichever sender posted it; other values and flags are ignored.
        if (allDialogEventBean.getValue() == 1) {
            switch (allDialogEventBean.getFlag()) {
                case 3:
                    logout2();
                    break;
            }
        }
    }

    private void logout2() {
        // Ends the session on the server with the token held since initViews.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().logout(loginBean.getToken()), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                handleLogoutResponse((String) o);
            }

            protected void handleLogoutResponse(String object) {
                LogUtils.logDebug(className + "——退出——" + object);

                // Local login rows are removed only after the server call succeeds, so a failed
                // logout keeps the user signed in locally.
                boolean isDeleteSuccess = userDao.deleteAll(LoginBean.class);
                LogUtils.logDebug(className + "——删除数据库——" + isDeleteSuccess);
                ActivityNavigator.startActivity(SetActivity.this, LoginActivity.class);
                SetActivity.this.finish();
            }

            @Override
            protected void _onError(int code, String message) {
                // Errors go to ApiResultHandler; nothing is deleted and the screen stays open.
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so dialog events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
