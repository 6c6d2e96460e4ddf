/*
 * Connects MaintainCommentFragment's view fields to the views under a given root, looked up by id,
 * and clears them again on unbind. The constructor resolves six views with
 * Utils.findRequiredViewAsType, passing a field description for use when a view is missing or has
 * the wrong type. unbind works once; a second call throws IllegalStateException.
 */
package com.galtalor.ui.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class MaintainCommentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings are already cleared.
     */
    private MaintainCommentFragment target;

    @UiThread
    public MaintainCommentFragment_ViewBinding(MaintainCommentFragment target, View source) {
        this.target = target;

        target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);

        target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
        target.emptyView1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyView1'", EmptyView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
        // check above.
        this.target = null;

        target.commentRv = null;
        target.contentLl = null;
        target.emptyView = null;
        target.nsvView = null;
        target.emptyView1 = null;
        target.refreshLayout = null;
    }
}
