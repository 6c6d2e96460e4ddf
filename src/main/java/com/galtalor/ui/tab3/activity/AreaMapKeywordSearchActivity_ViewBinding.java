/*
 * Binds AreaMapKeywordSearchActivity's view fields and click method to its layout through
 * ButterKnife. The one-argument constructor searches the window's decor view. The other
 * constructor finds each required view by id in the given source view, casts it and stores it on
 * the activity, failing when a view is missing or of the wrong type. The back icon and the right
 * title text both forward clicks to onViewClicked through a debouncing listener. unbind clears
 * every field and listener and may be called only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class AreaMapKeywordSearchActivity_ViewBinding implements Unbinder {
    private AreaMapKeywordSearchActivity target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View backIvView;
    private View rightTitleTvView;

    @UiThread
    public AreaMapKeywordSearchActivity_ViewBinding(AreaMapKeywordSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaMapKeywordSearchActivity_ViewBinding(final AreaMapKeywordSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are looked up and cast in one call.
        target.keyWordTv = Utils.findRequiredViewAsType(source, R.id.keyWord_tv, "field 'keyWordTv'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
        target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
        rightTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.poiRv = Utils.findRequiredViewAsType(source, R.id.poi_rv, "field 'poiRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AreaMapKeywordSearchActivity target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.keyWordTv = null;
        target.rightTitleTv = null;
        target.poiRv = null;
        target.emptyView = null;
        target.refreshLayout = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        rightTitleTvView.setOnClickListener(null);
        rightTitleTvView = null;
    }
}
