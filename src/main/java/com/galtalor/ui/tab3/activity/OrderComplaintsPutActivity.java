/*
 * Lets the user file a complaint against one order passed in the intent. initViews loads the
 * stored login record through BaseDao and reads the order bean from the intent, then shows the
 * order's number and status. It also keeps the remark box scrollable inside its parent. Tapping
 * the order row opens OrderPayDetailsNewActivity for that order id. Tapping submit checks that the
 * remark is non-empty and sends it through submitComplaint, which on success posts an
 * OrderComplaintEventBean on EventBus and closes the screen.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.OrderComplaintEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrdersComplaintBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import org.greenrobot.eventbus.EventBus;

public class OrderComplaintsPutActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.status_name_tv)
    TextView statusNameTv;
    @BindView(R.id.order_details_ll)
    LinearLayout orderDetailsLl;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private BaseDao<LoginBean> loginDao;

    /**
     * Source of the token sent with the complaint request.
     */
    private LoginBean loginBean;

    /**
     * The order being complained about; it supplies the number and status shown and the id used
     * for both the details screen and the request.
     */
    private OrdersComplaintBean complaintBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_complaints_put;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void initViews() {
//      设置 状态栏 颜色
        StatusBarUtil.setColor(OrderComplaintsPutActivity.this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(OrderComplaintsPutActivity.this);

        titleTv.setText("订单投诉");

        loginDao = new BaseDao<>();
        // Requires at least one stored LoginBean; the first one returned is used as the current
        // account.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        // Callers must put an OrdersComplaintBean under the key "bean"; without it the next line
        // fails on null.
        complaintBean = (OrdersComplaintBean) getIntent().getSerializableExtra("bean");

        orderNoTv.setText(complaintBean.getOrderNo());
        statusNameTv.setText(complaintBean.getStatusName());

        // Stops the parent from intercepting drags while a finger is on the remark box, so the box
        // can scroll its own text.
        remarkEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                    case R.id.remark_et:
                        //通知父控件，改变控件是否拦截事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Masking keeps only the action code; when the finger lifts, interception
                        // is allowed again so the parent scrolls normally afterwards.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                //通知父控件，改变控件是否拦截事件
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        break;
                }
                // Returning false leaves the event to the EditText, so cursor placement and focus
                // keep working.
                return false;
            }
        });
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }


    @OnClick({R.id.back_iv, R.id.order_details_ll, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.order_details_ll:
                Bundle bundle = new Bundle();
                // The details screen is keyed by this order id under "id".
                bundle.putLong("id", complaintBean.getId());
                ActivityNavigator.startActivity(OrderComplaintsPutActivity.this, OrderPayDetailsNewActivity.class, bundle);
                break;
            case R.id.submit_tv:
                // The remark is not trimmed, either for this check or before it is sent.
                if (StringUtils2.isEmpty(remarkEt.getText().toString())) {
                    ToastUtils.show(activity, "请输入您的反馈内容");
                } else {
                    submitComplaint(remarkEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 订单投诉-Put
     *
     * @param content 投诉原因
     */
    private void submitComplaint(String content) {

        // The returned subscription is kept in the inherited field; the request carries the token,
        // the order id and the remark.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().ordersComplaints(loginBean.getToken(), complaintBean.getId(), content),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The reply arrives as a String and is only logged.
                        String result = (String) object;
                        handleSuccess(result);
                    }

                    protected void handleSuccess(String result) {
                        LogUtils.logDebug(className + "——订单投诉——Put——" + result);

                        // Posted before finish so any subscriber learns of the new complaint.
                        EventBus.getDefault().post(new OrderComplaintEventBean(1, -1));

                        finish();
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // The error code and message go to ApiResultHandler, and the screen stays
                        // open with the typed remark.
                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                    }
                });
    }


}
