/*
 * Binds OrderCancelActivity to its layout: each annotated field is looked up by id under the
 * source view and cast to its declared type. Five clickable views (back, the two tab labels, the
 * other row and submit) get debouncing click listeners. These all forward to onViewClicked, which
 * tells them apart by id. Every lookup is required, so a missing id or wrong type throws at bind
 * time. unbind clears the fields and listeners and may run only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  /**
   * The clickable views are also kept in these fields so unbind can remove their listeners after
   * clearing the activity's fields.
   */
  private View viewBackIv;

  private View viewUserReasonTv;

  private View viewXgReasonTv;

  private View viewOtherLl;

  private View viewSubmitTv;

  @UiThread
  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    // One lookup serves both the field and the click binding. The message names both so a failure
    // says which one needs the id.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // Debouncing listeners ignore a click that follows another too quickly, so a double tap on
    // submit does not start two fee checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_reason_tv, "field 'userReasonTv' and method 'onViewClicked'");
    target.userReasonTv = Utils.castView(view, R.id.user_reason_tv, "field 'userReasonTv'", TextView.class);
    viewUserReasonTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xg_reason_tv, "field 'xgReasonTv' and method 'onViewClicked'");
    target.xgReasonTv = Utils.castView(view, R.id.xg_reason_tv, "field 'xgReasonTv'", TextView.class);
    viewXgReasonTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The indicators are plain View fields, so no cast check is needed.
    target.indicatorUser = Utils.findRequiredView(source, R.id.indicator_user, "field 'indicatorUser'");
    target.indicatorXg = Utils.findRequiredView(source, R.id.indicator_xg, "field 'indicatorXg'");
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other_ll, "field 'otherLl' and method 'onViewClicked'");
    target.otherLl = Utils.castView(view, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    viewOtherLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox gets no listener of its own. The other row's click handler sets its state.
    target.otherSelectCb = Utils.findRequiredViewAsType(source, R.id.other_select_cb, "field 'otherSelectCb'", CheckBox.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
    target.otherReasonEt = Utils.findRequiredViewAsType(source, R.id.other_reason_et, "field 'otherReasonEt'", EditText.class);
    target.wordLimitTv = Utils.findRequiredViewAsType(source, R.id.word_limit_tv, "field 'wordLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelActivity target = this.target;
    // The target is set to null before anything else, so a second call fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Code that touches them after
    // unbind sees null.
    target.mainLl = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.layoutTab = null;
    target.userReasonTv = null;
    target.xgReasonTv = null;
    target.indicatorUser = null;
    target.indicatorXg = null;
    target.reasonRv = null;
    target.otherLl = null;
    target.otherSelectCb = null;
    target.expandLayout = null;
    target.otherReasonEt = null;
    target.wordLimitTv = null;
    target.submitTv = null;

    // Listeners are removed through the saved references, since the matching activity fields are
    // already null here.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewUserReasonTv.setOnClickListener(null);
    viewUserReasonTv = null;
    viewXgReasonTv.setOnClickListener(null);
    viewXgReasonTv = null;
    viewOtherLl.setOnClickListener(null);
    viewOtherLl = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
