/*
 * Lets a user pick a reason for cancelling an order and then cancels it. initViews reads the order
 * id and status from the intent, loads the stored login, sets up the reason list and fetches
 * reasons. In the reply, entry 0 holds user reasons and entry 1 holds the second tab's reasons.
 * Taps on tabs, list items and the "other" row update shared state: currentTab, selectedTab (2 or
 * 3), and one reason id per tab. Submit checks that state, then checkCancelFee shows
 * OrderCancelDialog with the server's answer. Only an OrderCancelEventBean of type 12 or 13 from
 * the event bus starts cancelOrder2.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseListAdapter;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.OrderCancelEventBean;
import com.galtalor.bean.request.OrderCancelBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderCancelReasonBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.OrderCancelDialog;
import com.galtalor.ui.tab3.adapter.OrderCancelAdapter;
import com.galtalor.utils.ActivityUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ErrorHandler;
import com.galtalor.widget.EditTextUtils;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description  订单取消页面
 */
public class OrderCancelActivity extends BaseActivity {

  /**
   * These values index reasonBeans: 0 is the user list and 1 is the second list.
   */
  private static final int TAB_USER = 0;
  private static final int TAB_XG = 1;
  /**
   * Tab clicks keep this in step with selectedTab: TAB_USER goes with 2 and TAB_XG with 3.
   */
  private int currentTab = TAB_USER;
  @BindView(R.id.back_iv)
  AppCompatImageView backIv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.layout_tab)
  LinearLayout layoutTab;
  @BindView(R.id.reason_rv)
  RecyclerView reasonRv;
  @BindView(R.id.other_ll)
  LinearLayout otherLl;
  @BindView(R.id.other_select_cb)
  CheckBox otherSelectCb;
  @BindView(R.id.expandLayout)
  LinearLayout expandLayout;
  @BindView(R.id.other_reason_et)
  EditText otherReasonEt;
  @BindView(R.id.word_limit_tv)
  TextView wordLimitTv;
  @BindView(R.id.submit_tv)
  TextView submitTv;
  @BindView(R.id.main_ll)
  LinearLayout mainLl;
  @BindView(R.id.right_title_tv)
  TextView rightTitleTv;
  @BindView(R.id.user_reason_tv)
  TextView userReasonTv;
  @BindView(R.id.xg_reason_tv)
  TextView xgReasonTv;
  @BindView(R.id.indicator_user)
  View indicatorUser;
  @BindView(R.id.indicator_xg)
  View indicatorXg;
  @BindView(R.id.empty_view)
  EmptyView emptyView;
  /**
   * Set only by a nonempty reply in loadReasonList and null until then. Tab and item handlers
   * index entries 0 and 1 directly.
   */
  private List<OrderCancelReasonBean> reasonBeans;

  private OrderCancelAdapter reasonAdapter;
  private BaseDao<LoginBean> loginDao;
  private LoginBean loginBean;
  /**
   * -1 means the intent had no "id" extra. Submit refuses to go on while it is -1.
   */
  private long orderId = -1;
  /**
   * Status 1 or 2 hides the tab bar, which leaves only the user tab reachable.
   */
  private int status = 1;
  private String selectedValue;//已选择的原因标识
  /**
   * This is the reason category sent to the reason query. Nothing here changes it from 1.
   */
  private int reasonType = 1;
  private int selectedTab = 2;  //选择项类型：2-用户原因 3-小哥原因
  /**
   * Per-tab choice: -1 means nothing chosen, 0 means the free-text "other" row, and any other
   * value is the id of a preset reason from the list.
   */
  private long userReasonId = -1;
  private long xgReasonId = -1;
  /**
   * There is one EditText for both tabs, so the text of the tab not on screen is parked in these
   * fields and swapped back when tabs change.
   */
  private String xgOtherText = "";
  private String userOtherText = "";
  /**
   * Created lazily on the first successful fee check and reused after that, including by
   * cancelOrder2.
   */
  private OrderCancelDialog cancelDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_cancel;
  }
  @Override
  protected boolean isImmersionEnabled() {
    return false;
  }

  protected boolean isLoginRequired() {
    return true;
  }

  protected boolean isTitleBarHidden() {
    return false;
  }

  @Override
  public void initViews() {
    // Needed for getType to receive events; onDestroy undoes it.
    EventBus.getDefault().register(this);
    titleTv.setText("取消订单");
    LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
    emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    // Without the extras, orderId stays -1 and status defaults to 1, which hides the tabs.
    orderId = getIntent().getLongExtra("id", -1);
    status = getIntent().getIntExtra("status", 1);
    if (status == 1 || status == 2){
      layoutTab.setVisibility(View.GONE);
    }
    expandLayout.setVisibility(View.GONE);
    loginDao = new BaseDao<>();
    // Takes the first stored login row. The token for every request comes from it, so at least one
    // row must exist or get(0) throws.
    loginBean = loginDao.QueryAll(LoginBean.class).get(0);
    reasonAdapter = new OrderCancelAdapter(activity);
    reasonAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // If the active tab's choice was "other" (id 0), tapping a preset hides the text box. The
        // typed text stays in the EditText.
        if (selectedTab == 2) {
          if (userReasonId == 0) {
            expandLayout.setVisibility(View.GONE);
          }
        }else if (selectedTab == 3) {
          if (xgReasonId == 0) {
            expandLayout.setVisibility(View.GONE);
          }
        }
        // Single select within the active tab: every item is cleared, the tapped one is marked,
        // and its id is recorded. For example, tapping position 2 on the user tab sets
        // userReasonId to that item's id, so it is no longer -1 or 0.
        if (currentTab == TAB_USER){
          clearUserReasonSelection();
          reasonBeans.get(0).getReasonList().get(position).setSelect(true);
          reasonAdapter.notifyDataSetChanged();
          selectedValue = reasonBeans.get(0).getReasonList().get(position).getDataValue();
          userReasonId = reasonBeans.get(0).getReasonList().get(position).getId();
        }else if (currentTab == TAB_XG){
          clearXgReasonSelection();
          reasonBeans.get(1).getReasonList().get(position).setSelect(true);
          reasonAdapter.notifyDataSetChanged();
          selectedValue = reasonBeans.get(1).getReasonList().get(position).getDataValue();
          xgReasonId = reasonBeans.get(1).getReasonList().get(position).getId();
        }
        // A preset now wins over "other", so the box is unchecked. The id set above has already
        // replaced 0.
        otherSelectCb.setChecked(false);
      }
    });
    reasonRv.setLayoutManager(new LinearLayoutManager(activity));
    reasonRv.setAdapter(reasonAdapter);
    // The text box gets a watcher with a limit of 200, and wordLimitTv is passed for its counter.
    otherReasonEt.addTextChangedListener(EditTextUtils.getLimitNumberTextWatcher(activity,200,otherReasonEt,wordLimitTv));
    // Starts on the user tab, matching the initial currentTab and selectedTab.
    indicatorUser.setVisibility(View.VISIBLE);
    indicatorXg.setVisibility(View.GONE);
    // Tapping the empty or error view runs the reason query again.
    emptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadReasonList();
      }
    });
    loadReasonList();
  }

  /** 清除所有用户选项 */
  private void clearUserReasonSelection() {
    for (int i = 0; i < reasonBeans.get(0).getReasonList().size(); i++){
      reasonBeans.get(0).getReasonList().get(i).setSelect(false);
    }
  }
  /** 清除所有小哥选项 */
  private void clearXgReasonSelection() {
    for (int i = 0; i < reasonBeans.get(1).getReasonList().size(); i++){
      reasonBeans.get(1).getReasonList().get(i).setSelect(false);
    }
  }


  @OnClick({R.id.back_iv, R.id.xg_reason_tv, R.id.user_reason_tv, R.id.submit_tv, R.id.other_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.submit_tv:
        if (orderId == -1){
          ToastUtils.show(activity, "数据异常，请重新操作");
          break;
        }
        // Validation per tab: -1 stops with a prompt, 0 needs non-blank text after trim, and any
        // preset id passes. For example, with selectedTab 2, userReasonId 0 and text "  ",
        // trimming gives an empty string, so a toast shows and nothing is sent.
        if (selectedTab == 2) {
          if (userReasonId == -1){
            ToastUtils.show(activity, "请选择用户原因");
            break;
          }else if (userReasonId == 0) {
            if (StringUtils.isEmpty(otherReasonEt.getText().toString().trim())){
              ToastUtils.show(activity, "请填写用户原因");
              break;
            }
          }
        }else if (selectedTab == 3) {
          if (xgReasonId == -1){
            ToastUtils.show(activity, "请选择小哥原因");
            break;
          }else if (xgReasonId == 0) {
            if (StringUtils.isEmpty(otherReasonEt.getText().toString().trim())){
              ToastUtils.show(activity, "请填写小哥原因");
              break;
            }
          }
        }
        // Passing validation only starts the fee check. The cancel request itself waits for an
        // event in getType.
        checkCancelFee();
        break;
      case R.id.user_reason_tv:
        // Tapping the tab already shown does nothing. Otherwise the checkbox and text box are
        // restored from the stored id, the texts are swapped, and the tab's list is shown.
        if (currentTab != TAB_USER){
          if (userReasonId == -1){//没有选择过
            otherSelectCb.setChecked(false);
            expandLayout.setVisibility(View.GONE);
          }else if (userReasonId == 0){//已选择过其他原因
            otherSelectCb.setChecked(true);
            expandLayout.setVisibility(View.VISIBLE);
          }else {//选择过预设原因
            otherSelectCb.setChecked(false);
            expandLayout.setVisibility(View.GONE);
          }
          indicatorUser.setVisibility(View.VISIBLE);
          indicatorXg.setVisibility(View.GONE);
          // The current text is saved as the other tab's text before being overwritten; this order
          // is needed or that text is lost. It is trimmed, so edge spaces do not survive a switch.
          xgOtherText = otherReasonEt.getText().toString().trim();
          otherReasonEt.setText(userOtherText);
          currentTab = TAB_USER;
          selectedTab = 2;
          reasonAdapter.setItems(reasonBeans.get(TAB_USER).getReasonList());
        }
        break;
      case R.id.xg_reason_tv:
        if (currentTab != TAB_XG){
          if (xgReasonId == -1){//没有选择过
            otherSelectCb.setChecked(false);
            expandLayout.setVisibility(View.GONE);
          }else if (xgReasonId == 0){//已选择过其他原因
            otherSelectCb.setChecked(true);
            expandLayout.setVisibility(View.VISIBLE);
          }else {//选择过预设原因
            otherSelectCb.setChecked(false);
            expandLayout.setVisibility(View.GONE);
          }
          indicatorUser.setVisibility(View.GONE);
          indicatorXg.setVisibility(View.VISIBLE);
          userOtherText = otherReasonEt.getText().toString().trim();
          otherReasonEt.setText(xgOtherText);
          currentTab = TAB_XG;
          selectedTab = 3;
          reasonAdapter.setItems(reasonBeans.get(TAB_XG).getReasonList());
        }
        break;
      // Choosing "other" sets the active tab's id to 0 and clears that tab's preset marks, so at
      // most one choice per tab looks selected.
      case R.id.other_ll:
        if (selectedTab == 2) {
          userReasonId = 0;
        }else if (selectedTab == 3) {
          xgReasonId = 0;
        }
        otherSelectCb.setChecked(true);
        expandLayout.setVisibility(View.VISIBLE);
        if (selectedTab == 2) {
          clearUserReasonSelection();
        }else if (selectedTab == 3) {
          clearXgReasonSelection();
        }
        reasonAdapter.notifyDataSetChanged();
        break;
    }
  }

  /**
   * Runs on the main thread. Type -1 closes the page; 12 and 13 both cancel using the active tab's
   * type and reason id and the trimmed text. Any other type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getType(OrderCancelEventBean bean) {
    switch (bean.getType()) {
      case -1:
        finish();
        break;
      case 12:
      case 13:
        cancelOrder2(loginBean.getToken(), orderId, 1, selectedTab, otherReasonEt.getText().toString().trim(), selectedTab == 2 ? userReasonId : xgReasonId);
        break;
    }
  }

  /** 加载原因列表 */
  private void loadReasonList(){
    // An empty reply shows the empty state and leaves reasonBeans unchanged. A nonempty one shows
    // the user list and resets currentTab, but leaves selectedTab and the indicators as they were.
    subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().orderCancelReason(reasonType), new RxSubscriber<List<OrderCancelReasonBean>>(activity,true) {
      @Override
      protected void _onNext(List<OrderCancelReasonBean> orderCancelReasonBeans) {
        LogUtils.logDebug(className + "——用户订单取消原因查询接口——" + orderCancelReasonBeans.toString());
        if (orderCancelReasonBeans.size() == 0){
          emptyView.showEmpty();
        }else {
          emptyView.showContent();
          reasonBeans = orderCancelReasonBeans;
          currentTab = TAB_USER;
          reasonAdapter.setItems(reasonBeans.get(0).getReasonList());
        }
      }

      @Override
      protected void _onError(int code, String msg) {
        // Errors are shown in the empty view, whose tap listener lets the user try again.
        ErrorHandler.getInstance().handleEmptyViewError(activity, code, msg, emptyView);
      }
    });
  }

  /**
   * orderId 订单Id
   * reasonId 原因Id
   * tabType 2: 用户原因 3: 小哥原因
   * orderCancelReason 其他原因填写
   */
  public void cancelOrder2(String token, long orderId, int type, int tabType, String orderCancelReason, long reasonId) {
    // The fee dialog is closed before the request, then reused on success to show the final
    // message.
    if (cancelDialog != null) {
      cancelDialog.dismiss();
    }
    // The request takes its token from loginBean, not from the token parameter.
    subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().cancelOrder(loginBean.getToken(), orderId, type, tabType, orderCancelReason, reasonId), new RxSubscriber<String>(activity, true) {
      @Override
      protected void _onNext(String result) {
        LogUtils.logDebug(className + "——取消订单——" + result);
        // On success, two order pages are closed if open and OrderAllEventBean(true) is posted for
        // other subscribers, before the closing message is shown.
        ActivityUtils.finishActivity(OrderMessageActivity.class);
        ActivityUtils.finishActivity(OrderPayDetailsActivity.class);
        EventBus.getDefault().post(new OrderAllEventBean(true));
        cancelDialog.showContent("非常抱歉，没能为您提供服务，希望您能继续关注我们，期待您的下次下单！", -1);
        cancelDialog.show();
        // Not cancelable, so the back key or an outside touch cannot dismiss the final message.
        cancelDialog.setCancelable(false);
      }

      @Override
      protected void _onError(int code, String msg) {
        ErrorHandler.getInstance().handleError(activity, code, msg);
      }
    });
  }


  /** 查询取消订单是否扣除上门费 */
  private void checkCancelFee(){
    // The raw JSON reply is parsed into OrderCancelBean. The dialog shows only when
    // handleResultError returns false for its result code and description.
    subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().orderCancel(loginBean.getToken(), orderId), new RxSubscriber<String>(activity, true) {
      @Override
      protected void _onNext(String s) {
        LogUtils.logDebug(className + "--用户取消订单接是否扣上门费查询接口---" + s);
        OrderCancelBean cancelBean = JSON.parseObject(s, OrderCancelBean.class);
        if (!ErrorHandler.getInstance().handleResultError(activity, cancelBean.getResult(), cancelBean.getDesc())) {
          if (cancelDialog == null) {
            cancelDialog = new OrderCancelDialog(activity, R.style.Custom_Dialog);
          }
          // Shown first, then filled with the server's description and result code.
          cancelDialog.show();
          cancelDialog.showContent(cancelBean.getDesc(), cancelBean.getResult());
        }
      }

      @Override
      protected void _onError(int code, String msg) {
        ErrorHandler.getInstance().handleError(activity, code, msg);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops event delivery to a destroyed activity; pairs with the register call in initViews.
    EventBus.getDefault().unregister(this);
  }
}
