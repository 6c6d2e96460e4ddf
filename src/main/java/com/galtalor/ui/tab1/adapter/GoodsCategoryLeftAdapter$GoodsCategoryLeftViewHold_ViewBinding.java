/*
 * Connects a GoodsCategoryLeftViewHold to its row view. The constructor finds the text view and
 * the indicator view by id and stores them in the holder, and unbind later sets them back to null.
 * unbind clears target first, so a second call throws instead of running again.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GoodsCategoryLeftAdapter$GoodsCategoryLeftViewHold_ViewBinding implements Unbinder {

    private GoodsCategoryLeftAdapter.GoodsCategoryLeftViewHold target;

    @UiThread
    public GoodsCategoryLeftAdapter$GoodsCategoryLeftViewHold_ViewBinding(GoodsCategoryLeftAdapter.GoodsCategoryLeftViewHold target, View source) {
        this.target = target;
        // The quoted field name appears in the IllegalStateException that ButterKnife raises when
        // the id is missing or the view has the wrong type.
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
        target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCategoryLeftAdapter.GoodsCategoryLeftViewHold target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftTv = null;
        target.leftView = null;
    }
}
