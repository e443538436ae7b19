/*
 * Set of calls every logger implementation must support. Methods taking an int level expect the
 * 1-to-5 scale, and DefaultLogger writes any other value as debug output.
 */
package logging;

import java.util.List;

/**
 * Logger of the analytics SDK (app/core): plain, tagged and throwable forms per level; levels are
 * 1 verbose/debug, 2 info, 3 warn, 4 error, 5 assert.
 */
public interface Logger {

    void setAppId(String appId);

    void debug(String message);

    void verbosePlain(String message);

    void verboseTagged(List<String> tags, String format, Object... args);

    void infoPlain(String message);

    void warnPlainThrowable(String message, Throwable throwable);

    void warnThrowable(int level, String message, Throwable throwable);

    void warnTaggedLevelThrowable(int level, List<String> tags, String message, Throwable throwable);
}
