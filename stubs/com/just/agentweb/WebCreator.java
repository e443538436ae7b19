// Stand-in for com.just.agentweb.WebCreator (AgentWeb, not on Maven Central).
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
