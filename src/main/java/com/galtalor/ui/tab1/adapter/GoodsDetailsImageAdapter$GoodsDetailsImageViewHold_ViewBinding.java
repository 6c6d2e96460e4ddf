/*
 * Fills a GoodsDetailsImageViewHold from its row view. The constructor finds goods_sdv, checked to
 * be an ImageView, and stores it in the holder, and unbind sets it back to null. Clearing target
 * first makes a second unbind call throw rather than run again.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GoodsDetailsImageAdapter$GoodsDetailsImageViewHold_ViewBinding implements Unbinder {

    private GoodsDetailsImageAdapter.GoodsDetailsImageViewHold target;

    @UiThread
    public GoodsDetailsImageAdapter$GoodsDetailsImageViewHold_ViewBinding(GoodsDetailsImageAdapter.GoodsDetailsImageViewHold target, View source) {
        this.target = target;
        target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsImageAdapter.GoodsDetailsImageViewHold target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsSdv = null;
    }
}
