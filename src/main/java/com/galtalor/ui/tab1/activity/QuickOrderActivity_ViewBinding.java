/*
 * Connects QuickOrderActivity's annotated view fields and its click method to the views of its
 * layout. The constructor finds each required view by id under the given root, stores it in the
 * matching target field, and, for back_iv, problem_ll and repairs_tv, also keeps the view and sets
 * a DebouncingOnClickListener that calls target.onViewClicked. unbind undoes this by clearing
 * every target field and those three listeners, and it can succeed only once.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class QuickOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private QuickOrderActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View backIvView;
  private View problemLlView;
  private View repairsTvView;

  @UiThread
  public QuickOrderActivity_ViewBinding(QuickOrderActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderActivity_ViewBinding(final QuickOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The listener hands the click to doClick, and the clicked view's id then selects the case in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_ll, "field 'problemLl' and method 'onViewClicked'");
    target.problemLl = Utils.castView(view, R.id.problem_ll, "field 'problemLl'", LinearLayout.class);
    problemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et_, "field 'contentEt'", EditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.repairs_tv, "field 'repairsTv' and method 'onViewClicked'");
    target.repairsTv = Utils.castView(view, R.id.repairs_tv, "field 'repairsTv'", TextView.class);
    repairsTvView = view;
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
    QuickOrderActivity target = this.target;
    // A second unbind fails here, before the nulled views below would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.nameTv = null;
    target.problemTv = null;
    target.problemLl = null;
    target.contentEt = null;
    target.numberTv = null;
    target.imageRv = null;
    target.repairsTv = null;

    // Removing the listeners stops these views from holding references to target through the
    // anonymous listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    problemLlView.setOnClickListener(null);
    problemLlView = null;
    repairsTvView.setOnClickListener(null);
    repairsTvView = null;
  }
}
