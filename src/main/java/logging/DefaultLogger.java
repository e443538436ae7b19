/*
 * Formats each message with an optional app-id and tag prefix, hands it as a LogEvent to the
 * appenders registered for the current app id, then writes it to logcat at the Android level that
 * matches the numeric level. Every public method funnels into log, which is the only place levels
 * are mapped. Both static accessors return one shared instance, so setAppId on it changes the
 * prefix and the appender set for every caller.
 */
package logging;

import android.util.Log;

import java.util.List;

/**
 * Logger writing to logcat under "AppLog", with the app id in front once one is set; messages
 * also go to the appenders registered for that app id.
 */
public class DefaultLogger implements Logger {

    private static final DefaultLogger GLOBAL = new DefaultLogger();

    /**
     * Volatile so that an id set on one thread is seen by logging threads. setAppId keeps it
     * non-null, so prefix can call isEmpty without a null check.
     */
    private volatile String appId = "";

    /** Logger for code that has no app id at hand. */
    public static Logger getGlobalLogger() {
        return GLOBAL;
    }

    public static DefaultLogger getInstance() {
        return GLOBAL;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    /**
     * With app id "a1" and tags [net, io], the prefix is "[a1] [net, io] ". Tags print in
     * List.toString form, brackets included.
     */
    private String prefix(List<String> tags) {
        StringBuilder builder = new StringBuilder();
        if (!appId.isEmpty()) {
            builder.append('[').append(appId).append("] ");
        }
        if (tags != null && !tags.isEmpty()) {
            builder.append(tags).append(' ');
        }
        return builder.toString();
    }

    /**
     * Appenders get the event before logcat does. Levels 4 and 5 both go to Log.e, and any other
     * value, including 1 and out-of-range levels, falls to Log.d.
     */
    private void log(int level, List<String> tags, String message, Throwable throwable) {
        String text = prefix(tags) + message;
        LogRegistry.dispatch(appId, LogEvent.builder().appId(appId).level(level)
                .threadName(Thread.currentThread().getName()).message(text).throwable(throwable).build());
        switch (level) {
            case 2:
                Log.i("AppLog", text, throwable);
                break;
            case 3:
                Log.w("AppLog", text, throwable);
                break;
            case 4:
            case 5:
                Log.e("AppLog", text, throwable);
                break;
            default:
                Log.d("AppLog", text, throwable);
                break;
        }
    }

    @Override
    public void debug(String message) {
        log(1, null, message, null);
    }

    @Override
    public void verbosePlain(String message) {
        log(1, null, message, null);
    }

    /** "{}" placeholders in the format take the arguments in order. */
    @Override
    public void verboseTagged(List<String> tags, String format, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int index;
        // Stops at the first of these: no placeholder left, null args, or args used up. Extra "{}"
        // stay literal and extra args are dropped; for example "a {} b {}" with (1) gives "a 1 b
        // {}".
        while ((index = format.indexOf("{}", start)) >= 0 && args != null && argIndex < args.length) {
            builder.append(format, start, index).append(args[argIndex++]);
            start = index + 2;
        }
        builder.append(format.substring(start));
        log(1, tags, builder.toString(), null);
    }

    @Override
    public void infoPlain(String message) {
        log(2, null, message, null);
    }

    @Override
    public void warnPlainThrowable(String message, Throwable throwable) {
        log(3, null, message, throwable);
    }

    @Override
    public void warnThrowable(int level, String message, Throwable throwable) {
        log(level, null, message, throwable);
    }

    @Override
    public void warnTaggedLevelThrowable(int level, List<String> tags, String message, Throwable throwable) {
        log(level, tags, message, throwable);
    }
}
