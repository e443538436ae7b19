// Stand-in for com.just.agentweb.WebLifeCycle (AgentWeb, not on Maven Central): the WebView's part
// of the host's lifecycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
