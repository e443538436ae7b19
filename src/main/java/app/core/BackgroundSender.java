/*
 * When a session starts, runs a task on ThreadPools.executor that flushes the event context. The
 * task returns early when checkEngineReady("getConfig") returns true, when there is no app config,
 * when sendBlocked is set, or when the "enter_background_not_send" preference is true (its default
 * is false).
 */
package app.core;

import android.content.SharedPreferences;

public final class BackgroundSender implements ResultKt.ConfigListener {

    @Override
    public void onSessionStarted(final EventContext eventContext) {
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (eventContext.checkEngineReady("getConfig")) {
                    return;
                }
                AppConfig config = eventContext.engine.appConfig;
                if (config != null && !config.sendBlocked) {
                    SharedPreferences preferences = config.sharedPreferences;
                    if (!preferences.getBoolean("enter_background_not_send", false)) {
                        eventContext.flush();
                    }
                }
            }
        });
    }

}
