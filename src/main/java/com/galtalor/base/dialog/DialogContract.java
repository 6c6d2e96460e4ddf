/*
 * Contract that BaseDialog calls in onCreate: first the layout to inflate, then view setup.
 */
package com.galtalor.base.dialog;

import android.support.annotation.LayoutRes;

public interface DialogContract {
    @LayoutRes
    int getLayoutId();
    void initViews();
}
