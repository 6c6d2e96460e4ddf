/*
 * Binds the AfterEightPointsDialog views by id, routes cancel and affirm clicks to its
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content view must already be set when it runs. Each lookup
 * is a required one, so a layout that lacks any of the three ids fails here instead of leaving a
 * null field.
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

public class AfterEightPointsDialog_ViewBinding implements Unbinder {
  private AfterEightPointsDialog target;

  private View cancelView;

  private View affirmView;

  @UiThread
  public AfterEightPointsDialog_ViewBinding(AfterEightPointsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterEightPointsDialog_ViewBinding(final AfterEightPointsDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    // The debouncing wrapper keeps a rapid second tap from reaching onViewClicked, so affirm
    // cannot close and notify twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
    target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
    affirmView = view;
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
    AfterEightPointsDialog target = this.target;
    // A second unbind throws instead of passing quietly, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.cancelTv = null;
    target.affirmTv = null;

    // Removing the listeners stops later clicks from calling into a dialog whose view fields are
    // now null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
