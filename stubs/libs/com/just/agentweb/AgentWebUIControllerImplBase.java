// Stand-in for AgentWeb 4.x's AgentWebUIControllerImplBase: the UI the web page's frame shows
// around the WebView, here the error page of a failed main-frame load.
package com.just.agentweb;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWebUIControllerImplBase {
    private FrameLayout parent;
    private int errorLayoutId;
    private int reloadViewId;
    private View errorView;

    void bind(FrameLayout parent, int errorLayoutId, int reloadViewId) {
        this.parent = parent;
        this.errorLayoutId = errorLayoutId;
        this.reloadViewId = reloadViewId;
    }

    /**
     * Covers the WebView with the error layout. Tapping it (or its reload view) loads the page
     * again.
     */
    public void onMainFrameError(final WebView view, int errorCode, String description, String failingUrl) {
        if (parent == null || errorLayoutId <= 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(parent.getContext()).inflate(errorLayoutId, parent, false);
            parent.addView(errorView);
            View reload = reloadViewId == -1 ? errorView : errorView.findViewById(reloadViewId);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.reload();
                }
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public void onShowMainFrame() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
