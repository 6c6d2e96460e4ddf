/*
 * Connects the activity's bound fields and its click handler to its layout. Each view is found by
 * id in a source view, which defaults to the window's decor view, and is cast to the field's type.
 * The four clickable views get a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * clears the fields, detaches the listeners and can run only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galtalor.R;

public class AreaMapActivity_ViewBinding implements Unbinder {
  private AreaMapActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backView;
  private View rightTitleView;
  private View cityView;
  private View keywordView;

  @UiThread
  public AreaMapActivity_ViewBinding(AreaMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaMapActivity_ViewBinding(final AreaMapActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw at bind time, rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not, for example,
    // post the address event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyword_tv, "field 'keywordTv' and method 'onViewClicked'");
    target.keywordTv = Utils.castView(view, R.id.keyword_tv, "field 'keywordTv'", AutoCompleteTextView.class);
    keywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.poiRv = Utils.findRequiredViewAsType(source, R.id.poi_rv, "field 'poiRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaMapActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.cityTv = null;
    target.keywordTv = null;
    target.searchLl = null;
    target.mapView = null;
    target.poiRv = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    keywordView.setOnClickListener(null);
    keywordView = null;
  }
}
