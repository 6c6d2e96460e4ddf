/*
 * Binds InvoiceApplyforActivity's views to its fields and routes clicks on the back icon, address
 * row and submit button to its onViewClicked. The constructor looks up every view by id and
 * attaches listeners, and unbind clears all of it again. The pair must be used in that order, and
 * only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

/**
 * Holds the activity until unbind, so that unbind can clear the activity's fields.
 */
public class InvoiceApplyforActivity_ViewBinding implements Unbinder {
  private InvoiceApplyforActivity target;

  /**
   * The clickable views are kept separately from the activity's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View backIvView;

  private View addressLlView;

  private View submitTvView;

  @UiThread
  public InvoiceApplyforActivity_ViewBinding(InvoiceApplyforActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplyforActivity_ViewBinding(final InvoiceApplyforActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast to the field's type, which fails if
    // the layout holds a different widget type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.invoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoice_title_et, "field 'invoiceTitleEt'", EditText.class);
    target.identifyNumberEt = Utils.findRequiredViewAsType(source, R.id.identify_number_et, "field 'identifyNumberEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.addressDetails_et, "field 'addressDetailsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyforActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are released.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.moneyTv = null;
    target.invoiceTitleEt = null;
    target.identifyNumberEt = null;
    target.remarkEt = null;
    target.nameEt = null;
    target.telEt = null;
    target.addressLl = null;
    target.addressTv = null;
    target.addressDetailsEt = null;
    target.submitTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
