/*
 * Lists the user's saved addresses and handles set-default, edit, delete and add actions. Row
 * actions arrive as MyAddressEventBean events, which onClickState dispatches by stamp. Delete goes
 * through a confirmation dialog whose answer arrives as an AllDialogEventBean, and the row
 * position is kept in a field between the two events. A successful set-default or delete reloads
 * the whole list from the server. When opened with isEventBus set to true, tapping a row posts
 * that address on the event bus and closes the screen, so another screen can use this one as a
 * picker.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.MyAddressEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.tab3.adapter.MyAddressAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地址
 */

public class MyAddressActivity extends BaseTransparentActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.add_new_address_tv)
    TextView addNewAddressTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private BaseDao<LoginBean> loginDao;
    /**
     * Supplies the token for every address request; loaded once in initViews.
     */
    private LoginBean loginBean;

    private MyAddressAdapter addressAdapter;
    /**
     * Created on the first delete request and then reused for later ones.
     */
    private BasicNewDialog deleteDialog;

    /**
     * Written by every MyAddressEventBean and read when a delete is confirmed. For example,
     * tapping delete on row 2 stores 2, and confirming then calls deleteAddress(2).
     */
    private int position;
    /**
     * Picker mode: only when this is true do row taps post the address and close the screen.
     */
    private boolean fromEventBus = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initViews() {
        titleTv.setText("常用地址");

        fromEventBus = getIntent().getBooleanExtra("isEventBus", false);

        // Registration covers both the row-action and dialog events, and is undone in onDestroy.
        EventBus.getDefault().register(this);

        // Stretches the empty-state layout to fill its parent in both directions.
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        loginDao = new BaseDao<>();
        // Assumes at least one stored login record; get(0) on an empty result throws.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        addressAdapter = new MyAddressAdapter(activity);
        addressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (fromEventBus) {
                    // Posts the MyAddressBean object itself, so subscribers receive it by that
                    // type.
                    EventBus.getDefault().post(addressAdapter.datas.get(position));
                    finish();
                }
            }
        });
        addressRv.setLayoutManager(new LinearLayoutManager(activity));
        addressRv.setAdapter(addressAdapter);

        loadAddresses();
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickState(MyAddressEventBean event) {
        // Stored before the switch, so a later delete confirmation acts on the row from the most
        // recent event.
        position = event.getPosition();
        LogUtils.logDebug(className + "——onClickState()——" + position);
        // Stamps 1 to 4 choose set-default, edit, delete and reload; any other stamp is ignored.
        switch (event.getStamp()) {
            case 1:
                LogUtils.logDebug(className + "——设置默认地址——" + event.getPosition());
                // The id is taken from the adapter's current data by position, so the position
                // must match the list as last loaded.
                setDefaultAddress(addressAdapter.datas.get(event.getPosition()).getId());
                break;
            case 2:
                LogUtils.logDebug(className + "——编辑——" + event.getPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", addressAdapter.datas.get(event.getPosition()));
                // Flag 1 with a bean opens the editor for editing, while the add button opens it
                // with flag 2 and no bean.
                bundle.putInt("flag", 1);
                ActivityNavigator.startActivity(this, AddressEditorActivity.class, bundle);
                break;
            case 3:
                LogUtils.logDebug(className + "——删除——" + event.getPosition());
                if (deleteDialog == null) {
                    deleteDialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 1);
                }
                deleteDialog.show();
                // Deletion is not done here; it waits for the dialog's confirmation event.
                deleteDialog.setContent("您确定要删除此服务？");
                break;
            case 4:
                loadAddresses();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean event) {
        // Deletes only when both the value and the flag equal 1; any other combination does
        // nothing.
        if (event.getValue() == 1) {
            switch (event.getFlag()) {
                case 1:
                    deleteAddress(position);
                    break;
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.add_new_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_new_address_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                ActivityNavigator.startActivity(this, AddressEditorActivity.class, bundle);
                break;
        }
    }

    /**
     * 加载用户地址列表
     */
    private void loadAddresses() {
        // Fetches the full list each time; every refresh path in this screen ends up here.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().userAddresses(loginBean.getToken()),
                new RxSubscriber<List<MyAddressBean>>(activity, true) {
                    @Override
                    protected void _onNext(List<MyAddressBean> result) {
                        onAddressesLoaded(result);
                    }

                    protected void onAddressesLoaded(List<MyAddressBean> result) {
                        LogUtils.logDebug(className + "——我的地址——" + result.toString());
                        // An empty result switches to the empty state without calling setItems.
                        if (result.size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            addressAdapter.setItems(result);
                        }
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Unlike the other calls, errors here go through the version that also
                        // updates the empty view.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
                    }
                });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(int position) {
        // The address id is looked up from the stored position when the request is built, before
        // the server responds.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                        .delAddress(loginBean.getToken(), addressAdapter.datas.get(position).getId()),
                new RxSubscriber<String>(activity, true) {
                    @Override
                    protected void _onNext(String result) {
                        onDeleteSuccess(result);
                    }

                    protected void onDeleteSuccess(String result) {
                        loadAddresses();
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(long id) {
        // The value 2 is passed as it stands, together with the chosen address id.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                        .userAddressDefault(loginBean.getToken(), 2, id),
                new RxSubscriber<String>(activity, true) {
                    @Override
                    protected void _onNext(String result) {
                        onDefaultSuccess(result);
                    }

                    protected void onDefaultSuccess(String result) {
                        loadAddresses();
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Rebinds the rows from unchanged data, so the list shows the addresses as
                        // last loaded after a failed change.
                        addressAdapter.notifyDataSetChanged();
                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops row and dialog events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
