// Stand-in for AgentWeb 4.x's PermissionInterceptor.
package com.just.agentweb;

public interface PermissionInterceptor {
    /**
     * Returning true stops the page from getting the permissions it asked for.
     */
    boolean intercept(String url, String[] permissions, String action);
}
