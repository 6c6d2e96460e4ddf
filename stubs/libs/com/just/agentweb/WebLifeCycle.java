// Stand-in for AgentWeb 4.x's WebLifeCycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
