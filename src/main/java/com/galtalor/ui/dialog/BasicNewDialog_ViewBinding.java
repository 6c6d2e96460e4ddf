/*
 * Connects a BasicNewDialog to its layout. The constructor looks up four text views by id and
 * stores them in the dialog's fields. Clicks on the cancel and affirm views are routed to the
 * dialog's single onViewClicked, which tells them apart by view id. unbind undoes all of this,
 * which is why the binding keeps the dialog and both clickable views.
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

public class BasicNewDialog_ViewBinding implements Unbinder {
  private BasicNewDialog target;

  private View cancelTvView;

  private View affirmTvView;

  @UiThread
  public BasicNewDialog_ViewBinding(BasicNewDialog target) {
    // With no root view given, lookups start from the dialog window's decor view, so the dialog's
    // content must already be in that window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicNewDialog_ViewBinding(final BasicNewDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the message
    // names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
    target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
    affirmTvView = view;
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
    BasicNewDialog target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.cancelTv = null;
    target.affirmTv = null;

    // Removing the listeners drops the anonymous classes, which still capture the dialog.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    affirmTvView.setOnClickListener(null);
    affirmTvView = null;
  }
}
