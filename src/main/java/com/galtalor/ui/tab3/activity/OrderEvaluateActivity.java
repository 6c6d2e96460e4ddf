/*
 * Collects a review for an order: a text remark, four star ratings and an anonymity choice. It
 * posts them with the order id passed in the intent and only displays the category that comes with
 * it. Rating listeners copy each star value into an int field. The submit click validates the
 * remark first and then each score in turn, showing one prompt for the first missing item. On
 * success it closes itself along with the order message and payment detail screens, and posts
 * OrderAllEventBean on EventBus.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EditTextUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends BaseTransparentActivity {


    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.word_limit_tv)
    TextView wordLimitTv;
    @BindView(R.id.speed_brb)
    BaseRatingBar speedBrb;
    @BindView(R.id.appearance_brb)
    BaseRatingBar appearanceBrb;
    @BindView(R.id.attitude_brb)
    BaseRatingBar attitudeBrb;
    @BindView(R.id.profession_brb)
    BaseRatingBar professionBrb;
    @BindView(R.id.anonymity_cb)
    CheckBox anonymityCb;
    @BindView(R.id.anonymity_tv)
    TextView anonymityTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private BaseDao<LoginBean> loginDao;

    private LoginBean loginBean;

    private String category;

    private long orderId;

    /**
     * Never changed in this class, so every review is sent with type 1.
     */
    private int commentType = 1;//评论类型
    /**
     * Starts at 2 and is switched between 2 and 1 only by clicks on the checkbox.
     */
    private int anonymous = 2;//是否匿名
    /**
     * Zero means not yet rated; submit refuses to send while any of the four scores is still zero.
     */
    private int speedScore = 0;//速度得分
    private int appearanceScore = 0;//仪表得分
    private int attitudeScore = 0;//服务态度得分
    private int professionScore = 0;//专业程度得分

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluat;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    /**
     * Status bar styling lives in this overlay hook instead of initViews: white with alpha 0, plus
     * light mode for dark icons.
     */
    @Override
    protected void initOverlay() {
//      设置 状态栏 颜色
        StatusBarUtil.setColor(OrderEvaluateActivity.this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(OrderEvaluateActivity.this);
    }

    @Override
    public void initViews() {

        titleTv.setText("订单评价");

        // -1 is used when the intent has no "orderId", and that value would be sent as is.
        orderId = getIntent().getLongExtra("orderId", -1);
        category = getIntent().getStringExtra("category");
        categoryTv.setText(category);

        loginDao = new BaseDao<>();
        // Requires at least one stored LoginBean; its token goes with the request.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        // Passes 100, the remark box and the counter view to a watcher from EditTextUtils.
        remarkEt.addTextChangedListener(EditTextUtils.getLimitNumberTextWatcher(activity, 100, remarkEt, wordLimitTv));

        speedBrb.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The cast truncates: 3.5 stars becomes 3, and 0.5 becomes 0, which submit then
                // treats as unrated.
                speedScore = (int) rating;
            }
        });

        appearanceBrb.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                appearanceScore = (int) rating;
            }
        });

        attitudeBrb.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                attitudeScore = (int) rating;
            }
        });

        professionBrb.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                professionScore = (int) rating;
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.submit_tv, R.id.anonymity_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Trimming makes a remark of only spaces count as empty, and the trimmed text is
                // what gets sent.
                if (StringUtils2.isEmpty(remarkEt.getText().toString().trim())) {
                    ToastUtils.show(activity, "请填写您的评价内容");
                } else if (speedScore == 0) {
                    ToastUtils.show(activity, "请评价小哥的接单速度");
                } else if (appearanceScore == 0) {
                    ToastUtils.show(activity, "请评价小哥的仪表仪容");
                } else if (attitudeScore == 0) {
                    ToastUtils.show(activity, "请评价小哥的服务态度");
                } else if (professionScore == 0) {
                    ToastUtils.show(activity, "请评价小哥的专业程度");
                } else {
                    // Reached only when the remark and all four scores pass, checked in the order
                    // speed, appearance, attitude, profession; for example, speed 4 with
                    // appearance 0 stops at the appearance prompt.
                    submitEvaluation(orderId, commentType, remarkEt.getText().toString().trim(), speedScore,
                            appearanceScore, attitudeScore, professionScore, anonymous);
                }

                break;
            case R.id.anonymity_cb:
                // isChecked already reflects the new state when the click arrives, so a checked
                // box maps to 2 and an unchecked one to 1.
                if (anonymityCb.isChecked()) {
                    anonymous = 2;
                } else {
                    anonymous = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 订单评价
     *
     * @param orderId       订单id
     * @param commentType   评论类型
     * @param content       评论内容
     * @param speedScore    速度评分
     * @param appearanceScore       仪表评分
     * @param attitudeScore     服务态度评分
     * @param professionScore   专业度评分
     * @param anonymous     是否匿名
     */
    private void submitEvaluation(long orderId, int commentType, String content, int speedScore,
                                  int appearanceScore, int attitudeScore, int professionScore, int anonymous) {
        // The request takes the stored token and all eight review values; the subscription is kept
        // in the inherited field.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().orderComment(loginBean.getToken(), orderId, commentType, content, speedScore,
                        appearanceScore, attitudeScore, professionScore, anonymous),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The reply is read as a String but not otherwise used.
                        String result = (String) object;
                        handleSuccess(result);
                    }

                    protected void handleSuccess(String result) {
                        ToastUtils.show(activity, "评论成功");
                        // Closes the order message and payment detail screens by class before this
                        // one finishes.
                        AppManager.finishActivityByClass(OrderMessageActivity.class);
                        AppManager.finishActivityByClass(OrderPayDetailsNewActivity.class);
                        // The event is broadcast on EventBus before finish.
                        EventBus.getDefault().post(new OrderAllEventBean(true));
                        finish();
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Failures go to ApiResultHandler with the code and message, and the form
                        // stays open with its entries.
                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                    }
                });
    }


}
