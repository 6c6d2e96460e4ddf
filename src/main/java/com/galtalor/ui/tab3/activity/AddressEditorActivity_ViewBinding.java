/*
 * Wires AddressEditorActivity's views and clicks. The constructor looks up each bound id under the
 * given root, which defaults to the window's decor view, and assigns it to the activity's field.
 * For the five clickable ids it also keeps the view and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this once by nulling the activity's fields, removing
 * the listeners and dropping its own references; a second call throws.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class AddressEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are gone.
   */
  private AddressEditorActivity target;

  /**
   * Kept only so unbind can remove the listener; the other four ...View fields serve the same
   * purpose for their views.
   */
  private View backIvView;

  private View boysRbView;

  private View girlsRbView;

  private View areaTvView;

  private View saveTvView;

  @UiThread
  public AddressEditorActivity_ViewBinding(AddressEditorActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window, content included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditorActivity_ViewBinding(final AddressEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView then checks the type. The one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so a fast
    // double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boys_rb, "field 'boysRb' and method 'onViewClicked'");
    target.boysRb = Utils.castView(view, R.id.boys_rb, "field 'boysRb'", RadioButton.class);
    boysRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.girls_rb, "field 'girlsRb' and method 'onViewClicked'");
    target.girlsRb = Utils.castView(view, R.id.girls_rb, "field 'girlsRb'", RadioButton.class);
    girlsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RadioGroup is bound but gets no listener; sex changes arrive through the two buttons'
    // clicks.
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.detailedEt = Utils.findRequiredViewAsType(source, R.id.detailed_et, "field 'detailedEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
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
    AddressEditorActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.nameEt = null;
    target.boysRb = null;
    target.girlsRb = null;
    target.sexRg = null;
    target.telEt = null;
    target.areaTv = null;
    target.detailedEt = null;
    target.saveTv = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    boysRbView.setOnClickListener(null);
    boysRbView = null;
    girlsRbView.setOnClickListener(null);
    girlsRbView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
