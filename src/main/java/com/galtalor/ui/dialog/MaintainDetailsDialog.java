/*
 * Shows a bottom-sheet dialog where the user picks one service option of a SKU, sets a quantity
 * with plus and minus buttons, and then either books it or adds it to the shopping cart. Tapping a
 * tag stores selectedIndex. For every option except the last, it also requests promotion info, and
 * the response reprices the labels; the last option shows a fixed labor-fee text instead. Each
 * selection and price change is posted on EventBus as a MaintainDetailsDialogEventBean. Login rows
 * read from the local database decide whether the booking and cart actions open the login screen
 * instead. The dismiss override refuses to close while the quantity field is empty or "0".
 */
package com.galtalor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.event.MaintainDetailsDialogEventBean;
import com.galtalor.bean.request.AddShopBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.SKUDetailsBean;
import com.galtalor.bean.result.SkuActivityInfoBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.tab1.activity.ConfirmPurchaseActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.SignUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaintainDetailsDialog extends BaseDialog {

    @BindView(R.id.subtract_tv)
    TextView subtractTv;
    @BindView(R.id.serve_number_tv)
    EditText serveNumberTv;
    @BindView(R.id.plus_tv)
    TextView plusTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.add_shop_tv)
    TextView addShopTv;
    @BindView(R.id.discounts_tv)
    TextView discountsTv;
    @BindView(R.id.discounts_price_tv)
    TextView discountsPriceTv;
    @BindView(R.id.discounts_no_price_tv)
    TextView discountsNoPriceTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.repairs_tv)
    TextView repairsTv;
    @BindView(R.id.transparent_view)
    View transparentView;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.goods_sdv)
    ImageView goodsSdv;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.serve_tv)
    TextView serveTv;
    /**
     * Prefix for every debug log line in this class, taken from the runtime class name.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * Login rows from the local database, queried in both initViews and onStart. An empty list
     * means no user is logged in, and that sends the booking and cart actions to LoginActivity;
     * otherwise get(0) supplies the token.
     */
    private List<LoginBean> loginList;
    /**
     * Reusable prompt dialog created lazily on the first invalid quantity and shown again
     * afterwards.
     */
    private BasicNewDialog basicDialog;
    /**
     * Created lazily for the after-18:00 notice and reused; its affirm listener is replaced on
     * every booking tap.
     */
    private AfterEightPointsDialog eightPointsDialog;

    /**
     * Position of the chosen option in skuList, or -1 when nothing is selected. Booking, cart and
     * the stale-response check in loadActivityInfo all depend on this sentinel.
     */
    private int selectedIndex = -1;
    private List<SkuSuperIDBean> skuList = new ArrayList<>();
    /**
     * Quantity sent with the promotion request; this class initializes it to 1 and never reassigns
     * it, so the quantity typed by the user is not part of that request.
     */
    private int quantity = 1;
    private SKUDetailsBean skuDetails;
    private BaseDao<LoginBean> loginDao;//登陆的数据库表
    /**
     * Promotion response for the currently selected option. It is forwarded to
     * ConfirmPurchaseActivity, and it is null for the last option or when the response was empty.
     */
    private SkuActivityInfoBean activityInfo;

    public MaintainDetailsDialog(@NonNull Context context) {
        super(context);
    }

    public MaintainDetailsDialog(@NonNull Context context, @StyleRes int themeResId, SKUDetailsBean skuDetails, List<SkuSuperIDBean> skuList) {
        super(context, themeResId);
        this.skuDetails = skuDetails;
        this.skuList = skuList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_maintain_details;
    }

    /**
     * Queries the login table again each time the dialog starts, so the login checks in the click
     * handlers see a login completed while the dialog was hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.logDebug(tag + "——onStart()——");
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);
        // A HomeEventBean(1) is posted only when at least one login row exists.
        if (loginList.size() != 0) {
            EventBus.getDefault().post(new HomeEventBean(1));
        }
    }

    /**
     * Sets the window options, binds the option tags, shows the SKU's base price and description,
     * and keeps the "X" count label in step with the quantity field.
     */
    @Override
    public void initViews() {
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);

        // These BaseDialog fields make the dialog slide in from the bottom with the custom
        // animation and let the user close it by back press or by touching outside.
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;
        cancelable = true;
        cancelOnTouchOutside = true;

        // Limits the flow layout to one checked tag, which is what lets a single selectedIndex
        // describe the selection.
        flowlayout.setMaxSelectCount(1);

        flowlayout.setAdapter(new TagAdapter<SkuSuperIDBean>(skuList) {
            @Override
            public View getView(FlowLayout parent, int position, SkuSuperIDBean skuSuperIDBean) {
                // Each tag is inflated from the item layout without attaching it, and the layout
                // adds it itself; the name is trimmed before display.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flowlayout_maintain_details, flowlayout, false);

                tv.setText(skuSuperIDBean.getName().toString().trim());

                return tv;
            }
        });

        // Returning true from this listener consumes the click after the flow layout has toggled
        // the tag.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtils.logDebug(tag + "——选择的服务项——" + position + "——" + skuList.get(position).getName());
                LogUtils.logDebug(tag + "——选择的服务项——" + ((TagView) flowlayout.getChildAt(position)).isChecked());

                // Reads the clicked tag's checked state after the toggle, so true means the click
                // selected this option and false means it cleared the current one.
                if (((TagView) flowlayout.getChildAt(position)).isChecked()) {

                    // selectedIndex is set before loadActivityInfo runs, because its response
                    // handler compares against this value to discard stale replies.
                    selectedIndex = position;
                    EventBus.getDefault().post(new MaintainDetailsDialogEventBean(1, true, skuList.get(position).getName()));
                    serveTv.setText(skuList.get(position).getName());

                    // Every option except the last uses its own description and logo, falling back
                    // to the placeholder text when the content is empty, and fetches promotion
                    // info for its id.
                    if (position != skuList.size() - 1) {
                        explainTv.setText(StringUtils2.isEmpty(skuList.get(position).getContent()) ? "暂无说明" : skuList.get(position).getContent());
                        RequestOptions options = new RequestOptions()
                                .fitCenter().placeholder(R.drawable.icon_image_loading).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(skuList.get(position).getLogoUrl()).apply(options).into(goodsSdv);
                        loadActivityInfo(skuList.get(position).getId());
                    } else {
                        // The last option is the labor-fee entry. It gets no promotion lookup, so
                        // activityInfo is cleared and the product-level description and logo from
                        // skuDetails are shown with a fixed labor-fee price.
                        activityInfo = null;
                        discountsPriceTv.setText("人工费：30元起");
                        discountsNoPriceTv.setVisibility(View.GONE);
                        discountsTv.setVisibility(View.GONE);

                        explainTv.setText(StringUtils2.isEmpty(skuDetails.getContent()) ? "暂无说明" : skuDetails.getContent());
                        RequestOptions options = new RequestOptions()
                                .fitCenter().placeholder(R.drawable.icon_image_loading).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(skuDetails.getLogoUrl()).apply(options).into(goodsSdv);

                        /*固定人工费*/
                        EventBus.getDefault().post(new MaintainDetailsDialogEventBean(2, "", discountsPriceTv.getText().toString(), ""));
                    }
                } else {
                    // Deselection posts an empty name, restores the placeholder and the -1
                    // sentinel, and shows the product base price again exactly as initViews first
                    // rendered it.
                    EventBus.getDefault().post(new MaintainDetailsDialogEventBean(1, false, ""));
                    serveTv.setText("请选择");
                    selectedIndex = -1;
                    // A non-positive product price is displayed as a fixed starting price of 30. A
                    // positive price such as 45 is passed through formatOneDecimal and followed by
                    // the "起" suffix, both parts in orange.
                    if (skuDetails.getPrice() <= 0) {
                        discountsPriceTv.setText(new SpanUtils()
                                .append("30元")
                                .setFontSize(16, true)
                                .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                                .append("起")
                                .setFontSize(14, true)
                                .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                                .create());
                    } else {
                        discountsPriceTv.setText(new SpanUtils()
                                .append(StringUtils2.formatOneDecimal(skuDetails.getPrice()) + "元")
                                .setFontSize(16, true)
                                .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                                .append("起")
                                .setFontSize(14, true)
                                .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                                .create());
                    }
                    discountsNoPriceTv.setVisibility(View.GONE);
                    discountsTv.setVisibility(View.GONE);

                    EventBus.getDefault().post(new MaintainDetailsDialogEventBean(2, "", discountsPriceTv.getText().toString(), ""));
                }
                return true;
            }
        });

        // Initial image is the product logo from skuDetails; selecting an option later replaces it
        // with that option's logo.
        RequestOptions options = new RequestOptions()
                .fitCenter().placeholder(R.drawable.icon_image_loading).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(skuDetails.getLogoUrl()).apply(options).into(goodsSdv);

        // Same pricing rule as the deselect branch: price <= 0 shows the fixed 30 starting text,
        // and otherwise shows the formatted product price.
        if (skuDetails.getPrice() <= 0) {
            discountsPriceTv.setText(new SpanUtils()
                    .append("30元")
                    .setFontSize(16, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append("起")
                    .setFontSize(14, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        } else {
            discountsPriceTv.setText(new SpanUtils()
                    .append(StringUtils2.formatOneDecimal(skuDetails.getPrice()) + "元")
                    .setFontSize(16, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append("起")
                    .setFontSize(14, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        }
        // Both promotion labels stay hidden until a promotion response for a selected option
        // arrives.
        discountsTv.setVisibility(View.GONE);
        discountsNoPriceTv.setVisibility(View.GONE);

        // Starting state: nothing selected, and a quantity of 1 shown both in the editable field
        // and in the "X1" label.
        serveTv.setText("请选择");
        numberTv.setText("X1");
        explainTv.setText(StringUtils2.isEmpty(skuDetails.getContent()) ? "暂无说明" : skuDetails.getContent());

        serveNumberTv.setText("1");

        // Mirrors every edit of the quantity field into numberTv. For example, typing 12 shows
        // "X12", and clearing the field shows "X0". The 1 to 99 range is not checked here.
        serveNumberTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.logDebug(tag + "——beforeTextChanged——" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.logDebug(tag + "——onTextChanged——" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.logDebug(tag + "——afterTextChanged——" + s.toString());
                if (StringUtils2.isEmpty(s.toString())) {
                    numberTv.setText("X0");
                } else {
                    numberTv.setText("X" + s.toString());
                }
            }
        });
    }

    /**
     * Dispatches the bound buttons. Each action that proceeds first checks the quantity field, and
     * booking and cart additions also require a selected option and a login row.
     */
    @OnClick({R.id.repairs_tv, R.id.close_iv, R.id.subtract_tv, R.id.plus_tv, R.id.shop_tv, R.id.add_shop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repairs_tv://立即预约

                // Booking is refused with a toast until an option has been selected.
                if (selectedIndex == -1) {
                    ToastUtils.show(context, "请先选择服务项");
                } else {
                    // Builds today's 18:00 boundary from the calendar. MONTH is zero-based, hence
                    // +1; for example, on the 5th of March the string becomes "2024-3-5 18:00:00"
                    // for that year, and DateUtils2.parseDateTime turns it into milliseconds.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    LogUtils.logDebug(tag + "——年——" + year + "——月——" + month + "——日——" + day);

                    LogUtils.logDebug(tag + "——边界时间——" + (year + "-" + month + "-" + day + " 18:00:00"));
                    LogUtils.logDebug(tag + "——当前时间——" + System.currentTimeMillis() + "——边界时间——" + DateUtils2.parseDateTime(year + "-" + month + "-" + day + " 18:00:00"));

                    // After 18:00 the notice dialog is shown first, and the quantity and login
                    // checks run only when the user affirms it. Before 18:00 the same checks run
                    // immediately.
                    if (System.currentTimeMillis() > DateUtils2.parseDateTime(year + "-" + month + "-" + day + " 18:00:00")) {

                        if (eightPointsDialog == null) {
                            eightPointsDialog = new AfterEightPointsDialog(context, R.style.Custom_Dialog);
                        }

                        // The listener is replaced on every tap. It reads the quantity field when
                        // the user affirms, not when the notice is opened.
                        eightPointsDialog.setOnAffirmListener(new AfterEightPointsDialog.OnAffirmListener() {
                            @Override
                            public void onAffirm() {

                                // An empty or "0" quantity is reset to 1 and the minimum-quantity
                                // prompt is shown instead of proceeding.
                                if (StringUtils2.isEmpty(serveNumberTv.getText().toString()) || serveNumberTv.getText().toString().equals("0")) {
                                    serveNumberTv.setText("1");
                                    numberTv.setText("X1");

                                    if (basicDialog == null) {
                                        basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                                    }
                                    basicDialog.show();
                                    basicDialog.setContent("数量最少为1哦~");
                                    basicDialog.hideCancel();
                                } else {
                                    // With no login row the login screen opens and this dialog is
                                    // dismissed; otherwise the booking continues in
                                    // goToConfirmPurchase.
                                    if (loginList.size() == 0) {
                                        ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                                        dismiss();
                                    } else {
                                        goToConfirmPurchase();
                                    }
                                }
                            }
                        });

                        eightPointsDialog.show();
                        eightPointsDialog.setContent("当日18:00至次日7:00，为维修高峰时间，小哥接单及回复时间略有延长，为您带来不便中请谅解。");
                        eightPointsDialog.hideCancel();
                    } else {
                        // Same quantity and login checks as in the affirm listener, run directly
                        // because the current time is before the boundary.
                        if (StringUtils2.isEmpty(serveNumberTv.getText().toString()) || serveNumberTv.getText().toString().equals("0")) {
                            serveNumberTv.setText("1");
                            numberTv.setText("X1");

                            if (basicDialog == null) {
                                basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                            }
                            basicDialog.show();
                            basicDialog.setContent("数量最少为1哦~");
                            basicDialog.hideCancel();
                        } else {
                            if (loginList.size() == 0) {
                                ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                                dismiss();
                            } else {
                                goToConfirmPurchase();
                            }
                        }
                    }
                }
                break;
            case R.id.close_iv:
                // The close button applies the same minimum-quantity rule as dismiss, so an empty
                // or "0" field is reset and prompted rather than closed.
                if (StringUtils2.isEmpty(serveNumberTv.getText().toString()) || serveNumberTv.getText().toString().equals("0")) {
                    serveNumberTv.setText("1");
                    numberTv.setText("X1");

                    if (basicDialog == null) {
                        basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicDialog.show();
                    basicDialog.setContent("数量最少为1哦~");
                    basicDialog.hideCancel();
                } else {
                    dismiss();
                }
                break;
            case R.id.subtract_tv://减

                // An empty field is reset to 1 with the prompt. Otherwise the value is lowered by
                // one only if the result stays at least 1: from 3 it becomes 2, and at 1 nothing
                // changes.
                if (StringUtils2.isEmpty(serveNumberTv.getText().toString())) {
                    serveNumberTv.setText("1");
                    numberTv.setText("X1");

                    if (basicDialog == null) {
                        basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicDialog.show();
                    basicDialog.setContent("数量最少为1哦~");
                    basicDialog.hideCancel();
                } else {
                    int i = Integer.parseInt(serveNumberTv.getText().toString()) - 1;
                    if (i >= 1) {
                        serveNumberTv.setText(i + "");
                        numberTv.setText("X" + i);
                    }
                }
                break;
            case R.id.plus_tv://加

                if (StringUtils2.isEmpty(serveNumberTv.getText().toString())) {
                    serveNumberTv.setText("1");
                    numberTv.setText("X1");

                    if (basicDialog == null) {
                        basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicDialog.show();
                    basicDialog.setContent("数量最少为1哦~");
                    basicDialog.hideCancel();
                } else {
                    // Raises the value by one up to 99; at 99 the next step would give 100, so a
                    // toast is shown and the field keeps 99.
                    int i = Integer.parseInt(serveNumberTv.getText().toString()) + 1;
                    if (i > 99) {
                        ToastUtils.show(context, "维修数量超过上限");
                    } else {
                        serveNumberTv.setText(i + "");
                        numberTv.setText("X" + i);
                    }
                }
                break;
            case R.id.shop_tv://购物车

                // The cart screen needs a login; either way, this dialog asks to be dismissed
                // after navigating.
                if (loginList.size() == 0) {
                    ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                    dismiss();
                } else {
                    ActivityNavigator.startActivity((Activity) context, ShoppingCartNewActivity.class);
                    dismiss();
                }
                break;
            case R.id.add_shop_tv://添加到购物车

                // Empty or "0" input is reset to 1 before any cart call is made.
                if (StringUtils2.isEmpty(serveNumberTv.getText().toString()) || serveNumberTv.getText().toString().equals("0")) {
                    serveNumberTv.setText("1");
                    numberTv.setText("X1");

                    if (basicDialog == null) {
                        basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicDialog.show();
                    basicDialog.setContent("数量最少为1哦~");
                    basicDialog.hideCancel();
                } else {
                    // Adding to the cart after a valid quantity needs a login row; without one,
                    // the login screen opens instead.
                    if (loginList.size() == 0) {
                        ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                        dismiss();
                    } else {
                        addToShoppingCart();
                    }
                }
                break;
        }
    }

    /**
     * 确认购买
     */
    private void goToConfirmPurchase() {

        // Guards against booking without a selection, since selectedIndex indexes skuList
        // directly.
        if (selectedIndex == -1) {
            ToastUtils.show(context, "请先选择服务项");
        } else {
            SkuSuperIDBean skuSuperIDBean = skuList.get(selectedIndex);
            // Writes the typed count and the product name into the selected list entry itself
            // before that entry is put into the bundle. Callers have already rejected an empty or
            // "0" field, so valueOf receives digits.
            skuSuperIDBean.setCount(Integer.valueOf(serveNumberTv.getText().toString().trim()));
            skuSuperIDBean.setSpuName(skuDetails.getName());

            // The selected entry goes into the bundle under "bean", and the current promotion
            // response, which may be null, goes under "SkuActivityInfoBean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", skuSuperIDBean);
            bundle.putSerializable("SkuActivityInfoBean", activityInfo);

            ActivityNavigator.startActivity((Activity) context, ConfirmPurchaseActivity.class, bundle);
            dismiss();
        }
    }

    /**
     * Every close path goes through this override, including the ones after navigation and after a
     * successful cart add.
     */
    @Override
    public void dismiss() {
        // While the quantity field is empty or "0", the dialog stays open, the field is reset to 1
        // and the prompt is shown; only a valid quantity reaches super.dismiss.
        if (StringUtils2.isEmpty(serveNumberTv.getText().toString()) || serveNumberTv.getText().toString().equals("0")) {
            serveNumberTv.setText("1");
            numberTv.setText("X1");

            if (basicDialog == null) {
                basicDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
            }
            basicDialog.show();
            basicDialog.setContent("数量最少为1哦~");
            basicDialog.hideCancel();
        } else {
            super.dismiss();
        }
    }

    /**
     * 添加到购物车
     */
    private void addToShoppingCart() {
        // Adding to the cart requires a selected option, and that option's city code must equal
        // AppConstants.DEFAULT_AREA_CODE; otherwise a toast asks the user to switch area.
        if (selectedIndex == -1) {
            ToastUtils.show(context, "请先选择服务项");
        } else {
            SkuSuperIDBean bean = skuList.get(selectedIndex);
            if (!AppConstants.DEFAULT_AREA_CODE.equals(bean.getCityCode())) {
                ToastUtils.show(context, "当前区域暂无该服务，请切换区域。");
            } else {
                Long skuId = bean.getId();
                // parseInt receives the field text, which the click handler has already checked is
                // neither empty nor "0".
                Integer count = Integer.parseInt(serveNumberTv.getText().toString());
                AddShopBean addShopBean = new AddShopBean(skuId, count, bean.getCityCode(), bean.getOrderType());
                // The signature is computed over this exact parameter string of token, skuId,
                // count and cityCode, so the names, values and order here must match the fields
                // sent in the bean.
                addShopBean.setSignData(SignUtils.signParams("&token=" + loginList.get(0).getToken() + "&skuId=" + skuId + "&count=" + count + "&cityCode=" + bean.getCityCode()));
                // Sends the add-to-cart request with the first login row's token; the returned
                // subscription is kept in the BaseDialog field.
                subscription = RxManager.getInstance().doSubscribeBean(
                        RxModel.getInstance().addShoppingCart(loginList.get(0).getToken(), addShopBean),
                        new RxSubscriber(context, true) {
                            @Override
                            protected void _onNext(Object object) {
                                onAddSuccess((String) object);
                            }

                            // On success it shows a toast, posts HomeEventBean(2) and closes the
                            // dialog.
                            protected void onAddSuccess(String back) {
                                ToastUtils.show(context, "添加购物车成功");
                                EventBus.getDefault().post(new HomeEventBean(2));
                                // The explicit outer reference targets the dialog's dismiss
                                // override from inside the anonymous subscriber.
                                MaintainDetailsDialog.this.dismiss();
                            }

                            @Override
                            protected void _onError(int code, String message) {
                                // Failures are passed to ApiResultHandler with their code and
                                // message, and the dialog stays open.
                                ApiResultHandler.getInstance().handleResult(context, code, message);
                            }
                        });
            }
        }
    }

    /**
     * Fetches promotion info for one option's skuId and renders the price labels from the reply.
     * The reply can arrive after the selection has changed, which the handler checks first.
     */
    private void loadActivityInfo(final long skuId) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().skuActivityInfo(skuId, quantity),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object object) {
                        onActivityInfo((SkuActivityInfoBean) object);
                    }

                    protected void onActivityInfo(SkuActivityInfoBean back) {
                        // Drops stale replies. For example, if the user taps option A and then
                        // option B before A's reply arrives, A's skuId no longer matches the
                        // selected entry and nothing is changed.
                        if (selectedIndex == -1 || skuList.get(selectedIndex).getId() != skuId) {
                            return;
                        }
                        // Stored before rendering, so a null reply also clears any earlier
                        // promotion that goToConfirmPurchase would otherwise forward.
                        activityInfo = back;
                        // A null reply prices from the selected list entry. Types 2 and 3 show the
                        // labor-fee text: price <= 0 gives the fixed 30 starting text, and
                        // otherwise the formatted price with the entry's unit.
                        if (back == null) {


                            //当是人工费的时候设置价钱
                            if (skuList.get(selectedIndex).getType() == 2 || skuList.get(selectedIndex).getType() == 3) {
                                if (skuList.get(selectedIndex).getPrice() <= 0) {
                                    discountsPriceTv.setText("人工费：30元起");
                                } else {
                                    discountsPriceTv.setText("人工费：￥" + StringUtils2.formatOneDecimal(skuList.get(selectedIndex).getPrice()) + "元/" + skuList.get(selectedIndex).getUnit());
                                }
                            } else {
                                // Other types show the plain price and unit of the list entry,
                                // with both promotion labels hidden.
                                discountsPriceTv.setText(StringUtils2.formatOneDecimal(skuList.get(selectedIndex).getPrice()) + "元/" + skuList.get(selectedIndex).getUnit());
                            }
                            discountsTv.setVisibility(View.GONE);
                            discountsNoPriceTv.setVisibility(View.GONE);

                            EventBus.getDefault().post(new MaintainDetailsDialogEventBean(2, "", discountsPriceTv.getText().toString(), ""));
                        } else {
                            // Labor-type replies never show a struck-through original price. The
                            // discount label is added only when the promotion applies, and the
                            // price text keeps the labor-fee format.
                            if (back.getType() == 2 || back.getType() == 3) {
                                discountsNoPriceTv.setVisibility(View.GONE);
                                // The zero check uses the list entry's price, but a positive price
                                // is displayed from the reply's price and unit.
                                if (skuList.get(selectedIndex).getPrice() <= 0) {
                                    discountsPriceTv.setText("人工费：30元起");
                                } else {
                                    discountsPriceTv.setText("人工费：￥" + StringUtils2.formatOneDecimal(back.getPrice()) + "元/" + back.getUnit());
                                }
                                // The activity-type string is split on "、", and a promotion label
                                // is shown only when one of the parts is exactly "1".
                                if (Arrays.asList(back.getActivityType().split("、")).contains("1")) {
                                    //1:限时折扣 2:满减 3:直减
                                    switch (back.getPreferentialModeCode()) {
                                        case 1:
                                            // The preferential value is read as a percentage. For
                                            // example, 85 gives of = 0.85, and 8.5 is passed to
                                            // formatOneDecimal for the discount label.
                                            float of = (float) back.getPreferentialValue() / 100f;
                                            discountsTv.setText("限时" + StringUtils2.formatOneDecimal(of * 10) + "折");
                                            discountsTv.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            discountsTv.setText("满" + StringUtils2.formatOneDecimal(back.getLimitedAmount()) + "减" + StringUtils2.formatOneDecimal(back.getPreferentialValue()));
                                            discountsTv.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            discountsTv.setText("直减" + StringUtils2.formatOneDecimal(back.getPreferentialValue()) + "元");
                                            discountsTv.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                } else {
                                    discountsTv.setVisibility(View.GONE);
                                }
                            } else {
                                // For non-labor replies the promotion mode also decides whether
                                // the original price is shown struck through above a computed
                                // price.
                                if (Arrays.asList(back.getActivityType().split("、")).contains("1")) {
                                    //1:限时折扣 2:满减 3:直减
                                    switch (back.getPreferentialModeCode()) {
                                        case 1:

                                            // With the same percentage rule, a price of 200 and a
                                            // value of 85 show 200 struck through and 200 × 0.85 =
                                            // 170 as the current price.
                                            float of = (float) back.getPreferentialValue() / 100f;
                                            discountsTv.setText("限时" + StringUtils2.formatOneDecimal(of * 10) + "折");
                                            discountsTv.setVisibility(View.VISIBLE);
                                            discountsNoPriceTv.setText(StringUtils2.formatOneDecimal(back.getPrice()) + "元/" + back.getUnit());
                                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                                            discountsPriceTv.setText(StringUtils2.formatOneDecimal(back.getPrice() * of) + "元/" + back.getUnit());
                                            break;
                                        case 2:
                                            // Full-reduction mode shows only the threshold and
                                            // amount label; the price stays unreduced and no
                                            // struck-through price appears.
                                            discountsTv.setText("满" + StringUtils2.formatOneDecimal(back.getLimitedAmount()) + "减" + StringUtils2.formatOneDecimal(back.getPreferentialValue()));
                                            discountsTv.setVisibility(View.VISIBLE);
                                            discountsNoPriceTv.setVisibility(View.GONE);
                                            discountsPriceTv.setText(StringUtils2.formatOneDecimal(back.getPrice()) + "元/" + back.getUnit());
                                            break;
                                        case 3:
                                            discountsTv.setText("直减" + StringUtils2.formatOneDecimal(back.getPreferentialValue()) + "元");
                                            discountsTv.setVisibility(View.VISIBLE);
                                            discountsNoPriceTv.setText(StringUtils2.formatOneDecimal(back.getPrice()) + "元/" + back.getUnit());
                                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                                            // Direct-reduction mode subtracts the value from the
                                            // price. For example, 150 − 20 = 130 is shown, with
                                            // 150 struck through.
                                            discountsPriceTv.setText((StringUtils2.formatOneDecimal(back.getPrice() - back.getPreferentialValue())) + "元/" + back.getUnit());
                                            break;
                                    }
                                } else {
                                    // Without an applicable promotion, only the reply's price and
                                    // unit are shown.
                                    discountsTv.setVisibility(View.GONE);
                                    discountsNoPriceTv.setVisibility(View.GONE);
                                    discountsPriceTv.setText(StringUtils2.formatOneDecimal(back.getPrice()) + "元/" + back.getUnit());
                                }
                            }

                            // Posts the three visible texts for the discount label, the current
                            // price and the original price; a hidden label is sent as an empty
                            // string.
                            EventBus.getDefault().post(new MaintainDetailsDialogEventBean(2, discountsTv.getVisibility() == View.GONE ? "" : discountsTv.getText().toString(), discountsPriceTv.getText().toString(), discountsNoPriceTv.getVisibility() == View.GONE ? "" : discountsNoPriceTv.getText().toString()));
                        }
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // On failure the tags are redrawn and the selection is reset to -1 with
                        // the placeholder text. Deselection and price events are posted before the
                        // error itself is handled.
                        flowlayout.getAdapter().notifyDataChanged();
                        selectedIndex = -1;
                        // The error fallback shows the raw product price after "￥", without the 30
                        // starting rule or the SpanUtils styling used elsewhere.
                        discountsPriceTv.setText("￥" + skuDetails.getPrice());
                        discountsTv.setVisibility(View.GONE);
                        discountsNoPriceTv.setVisibility(View.GONE);
                        serveTv.setText("请选择");
                        EventBus.getDefault().post(new MaintainDetailsDialogEventBean(1, false, ""));
                        EventBus.getDefault().post(new MaintainDetailsDialogEventBean(2, "", discountsPriceTv.getText().toString(), ""));
                        ApiResultHandler.getInstance().handleResult(context, code, message);
                    }
                });
    }
}
