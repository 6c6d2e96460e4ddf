/*
 * Binds a TimeDialog to its layout: it finds the content text view and two clickable text views,
 * stores them in the dialog's fields, and sends clicks on both clickable views to the dialog's
 * onViewClicked. unbind undoes all of this, clearing the fields and listeners, and can run only
 * once.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  private View viewCancelTv;

  private View viewAffirmTv;

  @UiThread
  public TimeDialog_ViewBinding(TimeDialog target) {
    // With no source view given, lookups search the dialog window's decor view, so the dialog's
    // window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // The view is kept here as well as in the dialog's field so unbind can still remove its
    // listener after that field is set to null.
    viewCancelTv = view;
    // Both listeners call the same onViewClicked method, which must tell the two views apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
    target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
    viewAffirmTv = view;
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
    TimeDialog target = this.target;
    // The target is set to null before anything else, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.cancelTv = null;
    target.affirmTv = null;

    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewAffirmTv.setOnClickListener(null);
    viewAffirmTv = null;
  }
}
