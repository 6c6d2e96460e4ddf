/*
 * Connects PayWayActivity's annotated fields to views in its layout and routes clicks on four
 * views to onViewClicked. The back icon, both checkboxes and the pay layout each get a click
 * listener and are kept in a field so unbind can detach it. The title, amount, description and
 * list views are bound without listeners. unbind nulls every target field and removes the four
 * listeners, and it may be called only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class PayWayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means a second unbind would throw.
   */
  private PayWayActivity target;

  private View backIvView;

  /**
   * The four views that have click listeners are kept so unbind can detach each one.
   */
  private View alipayCbView;

  private View wechatCbView;

  private View payTvView;

  @UiThread
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Searches the window's decor view, so the layout must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // A layout without back_iv fails at once, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // Each of the four click listeners calls the same onViewClicked, which switches on the view
    // id; quick repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.repairNameTv = Utils.findRequiredViewAsType(source, R.id.repair_name_tv, "field 'repairNameTv'", TextView.class);
    // The checkbox still toggles its own checked state before the listener runs, and onViewClicked
    // relies on that.
    view = Utils.findRequiredView(source, R.id.wechat_cb, "field 'wechatCb' and method 'onViewClicked'");
    target.wechatCb = Utils.castView(view, R.id.wechat_cb, "field 'wechatCb'", CheckBox.class);
    wechatCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_cb, "field 'alipayCb' and method 'onViewClicked'");
    target.alipayCb = Utils.castView(view, R.id.alipay_cb, "field 'alipayCb'", CheckBox.class);
    alipayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pay_tv is bound as a LinearLayout; a view of another class here makes castView throw.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", LinearLayout.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The explanation list is bound without a listener, so unbind only nulls its field.
    target.explainRv = Utils.findRequiredViewAsType(source, R.id.explain_rv, "field 'explainRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayActivity target = this.target;
    // Calling unbind twice throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.moneyTv = null;
    target.repairNameTv = null;
    target.wechatCb = null;
    target.alipayCb = null;
    target.payTv = null;
    target.explainRv = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps the
    // activity reachable after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    wechatCbView.setOnClickListener(null);
    wechatCbView = null;
    alipayCbView.setOnClickListener(null);
    alipayCbView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
