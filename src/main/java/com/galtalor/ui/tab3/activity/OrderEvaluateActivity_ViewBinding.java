/*
 * Binds OrderEvaluateActivity's thirteen annotated fields, including the four BaseRatingBar views,
 * to views under a root view. Clicks on the back arrow, the anonymity checkbox and the submit
 * button go to onViewClicked. The rating bars and the remark box get no listeners here; the
 * activity adds those itself. unbind clears all fields and the three click listeners, and throws
 * if it is called twice.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * These three are the clickable views, held so unbind can detach their listeners.
   */
  private View viewBackIv;

  private View viewAnonymityCb;

  private View viewSubmitTv;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // The decor view is the search root, so binding must follow setting the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.wordLimitTv = Utils.findRequiredViewAsType(source, R.id.word_limit_tv, "field 'wordLimitTv'", TextView.class);
    // Each rating bar must be a BaseRatingBar; findRequiredViewAsType throws on a missing id or a
    // wrong type.
    target.speedBrb = Utils.findRequiredViewAsType(source, R.id.speed_brb, "field 'speedBrb'", BaseRatingBar.class);
    target.appearanceBrb = Utils.findRequiredViewAsType(source, R.id.appearance_brb, "field 'appearanceBrb'", BaseRatingBar.class);
    target.attitudeBrb = Utils.findRequiredViewAsType(source, R.id.attitude_brb, "field 'attitudeBrb'", BaseRatingBar.class);
    target.professionBrb = Utils.findRequiredViewAsType(source, R.id.profession_brb, "field 'professionBrb'", BaseRatingBar.class);
    // The checkbox's click listener is what updates the activity's anonymous flag.
    view = Utils.findRequiredView(source, R.id.anonymity_cb, "field 'anonymityCb' and method 'onViewClicked'");
    target.anonymityCb = Utils.castView(view, R.id.anonymity_cb, "field 'anonymityCb'", CheckBox.class);
    viewAnonymityCb = view;
    // Rapid repeated taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anonymityTv = Utils.findRequiredViewAsType(source, R.id.anonymity_tv, "field 'anonymityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    // A debounced submit tap leads to the activity's validation and request.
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
    OrderEvaluateActivity target = this.target;
    // target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.categoryTv = null;
    target.remarkEt = null;
    target.wordLimitTv = null;
    target.speedBrb = null;
    target.appearanceBrb = null;
    target.attitudeBrb = null;
    target.professionBrb = null;
    target.anonymityCb = null;
    target.anonymityTv = null;
    target.submitTv = null;

    // Detaching the listeners drops their references back to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewAnonymityCb.setOnClickListener(null);
    viewAnonymityCb = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
