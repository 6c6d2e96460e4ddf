/*
 * Keeps one page address and its session helper. Callers create the session, then bind it to an
 * AgentWeb, which loads the stored url, and finally destroy it.
 */
package com.galtalor.ui.web.sonic;

import android.content.Context;

import com.galtalor.ui.web.helper.SonicSessionHelper;
import com.just.agentweb.AgentWeb;

/**
 * 一个页面地址的会话：创建会话客户端，绑定AgentWeb后加载页面
 */
public class SonicSessionWrapper {

    private final String url;
    private SonicSessionHelper sessionClient;

    public SonicSessionWrapper(Context context, String url) {
        this.url = url;
    }

    public void createSession() {
        sessionClient = new SonicSessionHelper();
    }

    public SonicSessionHelper getSessionClient() {
        return sessionClient;
    }

    public void bindAgentWeb(AgentWeb agentWeb) {
        // Needs createSession to have run first. Before that, or after destroy, sessionClient is
        // null and this call throws NullPointerException.
        sessionClient.bindWebView(agentWeb);
        sessionClient.loadUrl(url);
    }

    public void destroy() {
        // The null check turns a second destroy call into a no-op.
        if (sessionClient != null) {
            sessionClient.destroy();
            sessionClient = null;
        }
    }
}
