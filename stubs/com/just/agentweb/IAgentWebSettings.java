// Stand-in for com.just.agentweb.IAgentWebSettings (AgentWeb, not on Maven Central).
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
