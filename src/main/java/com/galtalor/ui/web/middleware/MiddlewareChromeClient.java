package com.galtalor.ui.web.middleware;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * WebChromeClient中间件，默认把所有回调交给下一个WebChromeClient
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
