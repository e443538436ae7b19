// Stand-in for the engine of the ByteDance AppLog analytics SDK (an SDK-internal class under this
// obfuscated name, not on Maven Central). The real engine stores events and uploads them; this one
// keeps the received events in memory until a flush drops them, and sends nothing.
// Members: OooO00o_27.OooO00o_6 app id, OooO0o(..) flush, OooO00o_29 metrics, OooOO0o() session id,
// OooOOOO() ready, OooO00o_10 simulator, OooO00o / OooO0O0_6 its two handlers, OooO0o0(event)
// receive, OooO0O0_5 started, OooOOo0() start.
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.AppInfo2;
import app.core.AppLogInstance;
import app.core.BaseEvent;
import app.core.ConfigManager;
import app.core.MetricsImpl;
import app.core.PendingEvents;
import app.core.Simulator;

public class OooO0O0_2 {

    public static final class Ids {
        public final String OooO00o_6;

        Ids(String appId) {
            this.OooO00o_6 = appId;
        }
    }

    public final AppLogInstance appLog;
    public final ConfigManager configManager;
    public final AppInfo2 dataStorage;
    public final Ids OooO00o_27;
    public final MetricsImpl OooO00o_29 = new MetricsImpl();
    public final Handler OooO00o = new Handler(Looper.getMainLooper());
    public final Handler OooO0O0_6 = new Handler(Looper.getMainLooper());
    public volatile Simulator OooO00o_10;
    public volatile boolean OooO0O0_5;
    private final String sessionId = UUID.randomUUID().toString();
    private final List<BaseEvent> received = new ArrayList<>();

    public OooO0O0_2(AppLogInstance appLog, ConfigManager configManager, AppInfo2 dataStorage,
            PendingEvents pendingEvents) {
        this.appLog = appLog;
        this.configManager = configManager;
        this.dataStorage = dataStorage;
        this.OooO00o_27 = new Ids(appLog.appId);
        if (pendingEvents != null) {
            received.addAll(pendingEvents.drain());
        }
    }

    /** Receives an event. */
    public synchronized void OooO0o0(BaseEvent event) {
        event.sessionId = sessionId;
        received.add(event);
    }

    /** Flushes: the events would be uploaded now; here they are dropped. */
    public synchronized void OooO0o(Object unused, boolean force) {
        received.clear();
    }

    public String OooOO0o() {
        return sessionId;
    }

    public boolean OooOOOO() {
        return OooO0O0_5;
    }

    /** Starts the engine. */
    public void OooOOo0() {
        OooO0O0_5 = true;
    }
}
