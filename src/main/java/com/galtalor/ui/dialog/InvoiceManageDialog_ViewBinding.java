/*
 * Connects an InvoiceManageDialog to its layout. It fills the phone, code input, code request and
 * verify fields. Clicks on the request and verify views go to the dialog's onViewClicked. unbind
 * nulls the four fields and removes both listeners, which is why the binding keeps those two
 * views.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class InvoiceManageDialog_ViewBinding implements Unbinder {
  private InvoiceManageDialog target;

  private View codeTvView;

  private View verifyTvView;

  @UiThread
  public InvoiceManageDialog_ViewBinding(InvoiceManageDialog target) {
    // Lookups start at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManageDialog_ViewBinding(final InvoiceManageDialog target, View source) {
    this.target = target;

    View view;
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    // The code input must be an EditText here, or the lookup throws with the field named.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // The debouncing wrapper keeps a fast double tap from starting the countdown and posting a
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
    target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
    verifyTvView = view;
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
    InvoiceManageDialog target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTv = null;
    target.codeEt = null;
    target.codeTv = null;
    target.verifyTv = null;

    // Listeners are cleared after the fields, using the views the binding kept.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
  }
}
