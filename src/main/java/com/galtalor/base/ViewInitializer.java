package com.galtalor.base;

import android.support.annotation.LayoutRes;

/**
 * The base activities set getLayoutId as content view and call initViews after ButterKnife binding.
 */
public interface ViewInitializer {
    @LayoutRes
    int getLayoutId();

    void initViews();
}
