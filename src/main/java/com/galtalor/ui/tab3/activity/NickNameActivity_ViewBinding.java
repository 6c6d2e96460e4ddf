/*
 * Wires a NickNameActivity to its views. The constructor finds the back button, title texts,
 * nickname field and save button under a root view and assigns them to the activity's fields. It
 * also gives the back and save buttons debouncing click listeners that both call onViewClicked.
 * unbind clears those fields and both listeners, and a second call throws.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View viewBackIv;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity
   * reference is gone.
   */
  private View viewSaveTv;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Searches from the decor view, so this must run after the layout is inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    // The shared view local is reused for the save button; its id routes to the save branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    viewSaveTv = view;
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
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.nicknameEt = null;
    target.saveTv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    // Each listener captures the activity, so both must be removed to stop the views holding it.
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
  }
}
