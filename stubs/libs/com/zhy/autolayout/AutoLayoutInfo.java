// Stand-in for zhy autolayout (not served): the scaling read from a child's layout attributes; with no design size it changes nothing.
package com.zhy.autolayout;

import android.view.View;

public class AutoLayoutInfo {

    public void fillAttrs(View view) {
    }
}
