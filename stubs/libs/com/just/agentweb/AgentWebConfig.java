// Stand-in for AgentWeb 4.x's AgentWebConfig.
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebView;

public class AgentWebConfig {

    public static void debug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
