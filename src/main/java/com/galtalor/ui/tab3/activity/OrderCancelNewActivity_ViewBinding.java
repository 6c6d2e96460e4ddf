/*
 * Connects OrderCancelNewActivity's annotated fields to views found by id under a root view, and
 * sends taps on the back, other, submit and cancel views to onViewClicked. The constructor does
 * every lookup and listener setup. unbind reverses it by clearing the fields and listeners, and it
 * may run only once.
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

public class OrderCancelNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OrderCancelNewActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBackIv;

  private View viewOtherLl;

  private View viewSubmitTv;

  private View viewCancelTv;

  @UiThread
  public OrderCancelNewActivity_ViewBinding(OrderCancelNewActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelNewActivity_ViewBinding(final OrderCancelNewActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are found first, then cast to the field type. A missing view
    // fails immediately, and the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call, so
    // the submit request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need no listener, so they are found and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other_ll, "field 'otherLl' and method 'onViewClicked'");
    target.otherLl = Utils.castView(view, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    viewOtherLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.otherSelectCb = Utils.findRequiredViewAsType(source, R.id.other_select_cb, "field 'otherSelectCb'", CheckBox.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
    target.otherReasonEt = Utils.findRequiredViewAsType(source, R.id.other_reason_et, "field 'otherReasonEt'", EditText.class);
    target.wordLimitTv = Utils.findRequiredViewAsType(source, R.id.word_limit_tv, "field 'wordLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelNewActivity target = this.target;
    // A second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the view tree after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.reasonRv = null;
    target.otherLl = null;
    target.otherSelectCb = null;
    target.expandLayout = null;
    target.otherReasonEt = null;
    target.wordLimitTv = null;
    target.submitTv = null;
    target.cancelTv = null;
    target.hintTv = null;

    // Removing the listeners drops the views' references to the activity before the saved views
    // themselves are released.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewOtherLl.setOnClickListener(null);
    viewOtherLl = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
