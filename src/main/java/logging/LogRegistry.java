/*
 * Holds appender lists per app id in a concurrent map. Registration appends to the id's list, and
 * dispatch, called by DefaultLogger, hands each event to every appender of that id in registration
 * order.
 */
package logging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Log appenders per app id.
 */
public final class LogRegistry {

    private static final Map<String, List<LogAppender>> appenders = new ConcurrentHashMap<>();

    private LogRegistry() {
    }

    public static void registerAppender(String appId, LogAppender appender) {
        if (appId == null || appender == null) {
            return;
        }
        List<LogAppender> list = appenders.get(appId);
        if (list == null) {
            // A copy-on-write list lets dispatch iterate while another thread registers, without a
            // ConcurrentModificationException.
            list = new CopyOnWriteArrayList<>();
            appenders.put(appId, list);
        }
        list.add(appender);
    }

    static void dispatch(String appId, LogEvent event) {
        List<LogAppender> list = appId == null ? null : appenders.get(appId);
        if (list != null) {
            for (LogAppender appender : list) {
                appender.append(event);
            }
        }
    }
}
