/*
 * Connects a MaintainDetailsDialog to its layout by filling sixteen fields from the view tree. Six
 * of them, the close, subtract, plus, shop, add-shop and repairs views, also get a click listener
 * that forwards to the dialog's single onViewClicked, so that method must tell them apart by view
 * id. The binding keeps those six views so that unbind can detach their listeners after it has
 * nulled every field. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MaintainDetailsDialog_ViewBinding implements Unbinder {
  private MaintainDetailsDialog target;

  /**
   * Each of the six View fields exists only so unbind can reach a clickable view's listener.
   */
  private View closeIvView;

  private View subtractTvView;

  private View plusTvView;

  private View shopTvView;

  private View addShopTvView;

  private View repairsTvView;

  @UiThread
  public MaintainDetailsDialog_ViewBinding(MaintainDetailsDialog target) {
    // The one-argument form searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainDetailsDialog_ViewBinding(final MaintainDetailsDialog target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the cast are separate steps. That way the untyped view
    // can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // transparentView is bound as a plain View, so the only check is that the id is present.
    target.transparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
    target.discountsPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_price_tv, "field 'discountsPriceTv'", TextView.class);
    target.discountsNoPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_no_price_tv, "field 'discountsNoPriceTv'", TextView.class);
    target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
    target.serveTv = Utils.findRequiredViewAsType(source, R.id.serve_tv, "field 'serveTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // goodsSdv is checked only as an ImageView here, so any ImageView subclass at this id passes.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", ImageView.class);
    // The tag layout class comes from the flowlayout library. A different class at this id makes
    // the lookup throw.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.subtract_tv, "field 'subtractTv' and method 'onViewClicked'");
    target.subtractTv = Utils.castView(view, R.id.subtract_tv, "field 'subtractTv'", TextView.class);
    subtractTvView = view;
    // Subtract and plus share the one handler with the other four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // serveNumberTv is bound as an EditText, so the user can edit its text directly.
    target.serveNumberTv = Utils.findRequiredViewAsType(source, R.id.serve_number_tv, "field 'serveNumberTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_tv, "field 'plusTv' and method 'onViewClicked'");
    target.plusTv = Utils.castView(view, R.id.plus_tv, "field 'plusTv'", TextView.class);
    plusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // explainTv has no listener and is only filled in.
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shop_tv, "field 'addShopTv' and method 'onViewClicked'");
    target.addShopTv = Utils.castView(view, R.id.add_shop_tv, "field 'addShopTv'", TextView.class);
    addShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairs_tv, "field 'repairsTv' and method 'onViewClicked'");
    target.repairsTv = Utils.castView(view, R.id.repairs_tv, "field 'repairsTv'", TextView.class);
    repairsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click goes through a debouncing listener, so rapid repeat taps on any of the six
        // views are filtered.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainDetailsDialog target = this.target;
    // Fails on a second call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references even if it outlives the layout.
    target.closeIv = null;
    target.transparentView = null;
    target.discountsPriceTv = null;
    target.discountsNoPriceTv = null;
    target.discountsTv = null;
    target.serveTv = null;
    target.numberTv = null;
    target.goodsSdv = null;
    target.flowlayout = null;
    target.subtractTv = null;
    target.serveNumberTv = null;
    target.plusTv = null;
    target.explainTv = null;
    target.shopTv = null;
    target.addShopTv = null;
    target.repairsTv = null;

    // Each stored view loses its listener, so no anonymous class keeps the dialog reachable.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    subtractTvView.setOnClickListener(null);
    subtractTvView = null;
    plusTvView.setOnClickListener(null);
    plusTvView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    addShopTvView.setOnClickListener(null);
    addShopTvView = null;
    repairsTvView.setOnClickListener(null);
    repairsTvView = null;
  }
}
