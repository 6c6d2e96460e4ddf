/*
 * Collects invoice details for a set of orders and submits them as one invoice request. The amount
 * and order ids come from the launching intent, and the session token comes from the first stored
 * login record. All three are read once in initViews and reused on submit. The address row opens
 * an area picker, and its result comes back through the event bus to fill the region and detail
 * fields. On submit, fields are checked in screen order and the first failure shows a toast and
 * stops; when all pass, the request is sent, and success posts a refresh event and closes the
 * screen.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.AddressEdirorEventBean;
import com.galtalor.bean.event.InvoiceCanRefreshEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils2;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票申请
 */

public class InvoiceApplyforActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.invoice_title_et)
    EditText invoiceTitleEt;
    @BindView(R.id.identify_number_et)
    EditText identifyNumberEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.addressDetails_et)
    EditText addressDetailsEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private BaseDao<LoginBean> loginDao;
    /**
     * Supplies the token for the invoice request; loaded once in initViews.
     */
    private LoginBean loginBean;

    /**
     * Shown on screen only; the request identifies the orders by id rather than sending this
     * amount.
     */
    private double money;
    /**
     * getStringArrayListExtra returns null when the extra is absent, and the value is passed to
     * the request as it is.
     */
    private List<String> orderIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_applyfor;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Registration is needed for getArea to receive the picked address, and it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);

        titleTv.setText("申请详情");

        // The default is 0 when no amount is passed. With "0.##", 12.0 shows as "12", 12.5 as
        // "12.5" and 3.456 as "3.46".
        money = getIntent().getDoubleExtra("money", 0);
        moneyTv.setText(new DecimalFormat("0.##").format(money));

        orderIds = getIntent().getStringArrayListExtra("orderIds");

        loginDao = new BaseDao<>();
        // Expects at least one stored login record, because get(0) on an empty result throws.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the setText calls are allowed
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getArea(AddressEdirorEventBean event) {
        LogUtils.logDebug(className + "——申请发票——选择的地址——" + event.toString());
        addressTv.setText(event.getRegion());
        addressDetailsEt.setText(event.getAddressDetails());
    }

    @OnClick({R.id.back_iv, R.id.address_ll, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_ll:
                ActivityNavigator.startActivity(this, AreaMapActivity.class);
                break;
            case R.id.submit_tv:
                // Each failed check breaks out of the switch, so only the first problem is
                // reported and nothing is sent. For example, with a title but no tax number, only
                // "请输入纳税人识别号" appears.
                if (StringUtils2.isBlank(invoiceTitleEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入发票抬头");
                    break;
                }
                if (StringUtils2.isBlank(identifyNumberEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入纳税人识别号");
                    break;
                }
                if (StringUtils2.isBlank(remarkEt.getText().toString())) {
                    ToastUtils.show(activity, "请填写备注信息");
                    break;
                }
                if (StringUtils2.isBlank(nameEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入姓名");
                    break;
                }
                if (StringUtils2.isBlank(telEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入手机号");
                    break;
                }
                // Runs after the blank check, so an empty phone number gets the "enter" message
                // rather than the "invalid" one.
                if (!PhoneUtils2.isMobileNumber(telEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入正确的手机号");
                    break;
                }
                // The region text is filled by getArea, so this normally means an area must be
                // picked first.
                if (StringUtils2.isBlank(addressTv.getText().toString())) {
                    ToastUtils.show(activity, "请选择地址");
                    break;
                }
                if (StringUtils2.isBlank(addressDetailsEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入详细地址");
                    break;
                }
                // Values are read again from the views after validation; applyInvoice2 itself does
                // no checking.
                applyInvoice2(invoiceTitleEt.getText().toString(), identifyNumberEt.getText().toString(), remarkEt.getText().toString()
                        , nameEt.getText().toString(), telEt.getText().toString(), addressTv.getText().toString(), addressDetailsEt.getText().toString());
                break;
        }
    }

    /**
     * 发票申请
     */
    private void applyInvoice2(String invoiceTitle, String identifyNumber, String remark, String name, String tel, String address, String addressDetails) {
        // The disposable is kept in the inherited subscription field. The token and orderIds are
        // the values captured in initViews.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().applyInvoice(loginBean.getToken(), orderIds,
                invoiceTitle, identifyNumber, remark, name, tel, address, addressDetails), new RxSubscriber<String>(activity, true) {
            @Override
            protected void _onNext(String result) {
                onApplySuccess(result);
            }

            // Posts the refresh event before finish, so listeners learn that the invoiceable list
            // changed even though this screen is closing.
            protected void onApplySuccess(String result) {
                LogUtils.logDebug(className + "——发票申请——" + result);

                ToastUtils.show(activity, "申请成功");
                EventBus.getDefault().post(new InvoiceCanRefreshEventBean(true));
                finish();
            }

            @Override
            protected void _onError(int code, String message) {
                // On failure the screen stays open with its input kept, so the user can submit
                // again.
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
