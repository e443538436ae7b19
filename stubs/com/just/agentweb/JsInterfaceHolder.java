// Stand-in for com.just.agentweb.JsInterfaceHolder (AgentWeb, not on Maven Central).
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Exposes the object's @JavascriptInterface methods to page scripts under the name. */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
