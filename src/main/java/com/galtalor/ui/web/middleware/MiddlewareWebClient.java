package com.galtalor.ui.web.middleware;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * WebViewClient中间件，默认把所有回调交给下一个WebViewClient，需要拦截的页面覆写对应方法
 */
public class MiddlewareWebClient extends MiddlewareWebClientBase {
}
