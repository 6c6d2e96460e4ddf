// Stand-in for AgentWeb 4.x's JsInterfaceHolder.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
