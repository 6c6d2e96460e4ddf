/*
 * Connects MyAddressActivity to its layout. The constructor finds six views by id and stores them
 * in the activity's fields. Taps on the back icon and on the add-new-address text both go to the
 * activity's onViewClicked, which tells them apart by view id. unbind reverses the work: it clears
 * the fields, detaches both click listeners, and may run only once per binding.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class MyAddressActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind sets it to null, which is how a second unbind call is detected.
     */
    private MyAddressActivity target;

    /**
     * Kept only so unbind can detach the listener set on the back icon.
     */
    private View viewBackIv;

    private View viewAddNewAddressTv;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // The window's decor view is the search root, so any view in the activity's content can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, and the message names the field and method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        viewBackIv = view;
        // The debouncing listener drops taps that arrive before clicks are re-enabled on the main
        // thread, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no click handler, so only the field is set.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
        target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.add_new_address_tv, "field 'addNewAddressTv' and method 'onViewClicked'");
        target.addNewAddressTv = Utils.castView(view, R.id.add_new_address_tv, "field 'addNewAddressTv'", TextView.class);
        viewAddNewAddressTv = view;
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
        MyAddressActivity target = this.target;
        // Stops a second unbind from running, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.addressRv = null;
        target.emptyView = null;
        target.addNewAddressTv = null;

        // Removing the listeners stops the views from holding the activity after unbind.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewAddNewAddressTv.setOnClickListener(null);
        viewAddNewAddressTv = null;
    }
}
