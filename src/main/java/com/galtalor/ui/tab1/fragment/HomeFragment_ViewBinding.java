/*
 * Binds HomeFragment's views from the given root view into its fields. Six of those views also get
 * debounced click listeners, all of which call target.onViewClicked with the view that was
 * clicked. The binding keeps its own references to those six views, so unbind can detach their
 * listeners after the fragment's fields have been set to null. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.galtalor.ui.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;
import com.galtalor.widget.GridViewPagerView;
import com.youth.banner.Banner;

/**
 * 描述：首页
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; null means the bindings have already been
   * cleared.
   */
  private HomeFragment target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners, since the
   * fragment's own fields are already null by then.
   */
  private View locationClickView;
  private View searchClickView;
  private View leaderboardClickView;
  private View wndMoreClickView;
  private View shopClickView;
  private View customerClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn and reassigned before each listener is attached.
    View view;
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.locationCityTv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    target.locationDistrictTv = Utils.findRequiredViewAsType(source, R.id.location_district_tv, "field 'locationDistrictTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_ll, "field 'locationLl' and method 'onViewClicked'");
    target.locationLl = Utils.castView(view, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
    locationClickView = view;
    // All six listeners route to the same onViewClicked, which receives the clicked view to tell
    // the sources apart. The debouncing base class calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search bar follows the same pattern as the location bar.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner and grid pager are bound as plain fields without listeners.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.gridViewPage = Utils.findRequiredViewAsType(source, R.id.grid_view_page, "field 'gridViewPage'", GridViewPagerView.class);
    // The leaderboard image uses the shared click handler.
    view = Utils.findRequiredView(source, R.id.leaderboard_iv, "field 'leaderboardIv' and method 'onViewClicked'");
    target.leaderboardIv = Utils.castView(view, R.id.leaderboard_iv, "field 'leaderboardIv'", ImageView.class);
    leaderboardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wndOneLevelNameTv = Utils.findRequiredViewAsType(source, R.id.wnd_oneLevel_name_tv, "field 'wndOneLevelNameTv'", TextView.class);
    target.wndTwoLevelNameTv = Utils.findRequiredViewAsType(source, R.id.wnd_twoLevel_name_tv, "field 'wndTwoLevelNameTv'", TextView.class);
    // The "more" link for the wnd section uses the shared click handler.
    view = Utils.findRequiredView(source, R.id.wnd_more_ll, "field 'wndMoreLl' and method 'onViewClicked'");
    target.wndMoreLl = Utils.castView(view, R.id.wnd_more_ll, "field 'wndMoreLl'", LinearLayout.class);
    wndMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wndRv = Utils.findRequiredViewAsType(source, R.id.wnd_rv, "field 'wndRv'", RecyclerView.class);
    target.recommendOneLevelNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_oneLevel_name_tv, "field 'recommendOneLevelNameTv'", TextView.class);
    target.recommendTwoLevelNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_twoLevel_name_tv, "field 'recommendTwoLevelNameTv'", TextView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    // The field hotRt is bound to the view with id hot_rv.
    target.hotRt = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRt'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The shop layout uses the shared click handler.
    view = Utils.findRequiredView(source, R.id.shop_rl, "field 'shopRl' and method 'onViewClicked'");
    target.shopRl = Utils.castView(view, R.id.shop_rl, "field 'shopRl'", RelativeLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The customer image is the last clickable view; the two views after it have no listener.
    view = Utils.findRequiredView(source, R.id.customer_iv, "field 'customerIv' and method 'onViewClicked'");
    target.customerIv = Utils.castView(view, R.id.customer_iv, "field 'customerIv'", ImageView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopCircleText = Utils.findRequiredViewAsType(source, R.id.shop_circle_text, "field 'shopCircleText'", CircleTextImageView.class);
    target.bottomIv = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'bottomIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRl = null;
    target.topIv = null;
    target.nsvView = null;
    target.emptyView = null;
    target.titleLl = null;
    target.locationCityTv = null;
    target.locationDistrictTv = null;
    target.locationLl = null;
    target.searchLl = null;
    target.mBanner = null;
    target.gridViewPage = null;
    target.leaderboardIv = null;
    target.wndOneLevelNameTv = null;
    target.wndTwoLevelNameTv = null;
    target.wndMoreLl = null;
    target.wndRv = null;
    target.recommendOneLevelNameTv = null;
    target.recommendTwoLevelNameTv = null;
    target.recommendRv = null;
    target.hotRt = null;
    target.refreshLayout = null;
    target.shopRl = null;
    target.customerIv = null;
    target.shopCircleText = null;
    target.bottomIv = null;

    // Listeners are removed through the saved click views and then those references are dropped,
    // so neither the views nor the listeners keep the fragment reachable.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    leaderboardClickView.setOnClickListener(null);
    leaderboardClickView = null;
    wndMoreClickView.setOnClickListener(null);
    wndMoreClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
  }
}
