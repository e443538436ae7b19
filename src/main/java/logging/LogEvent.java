/*
 * Immutable value built through the nested Builder. Each setter stores one field and returns the
 * builder for chaining. build copies the builder's current values into a new event, so later
 * builder calls do not change an event already built. Fields left unset stay null, or 0 for the
 * level. DefaultLogger fills every field before handing the event to LogRegistry.
 */
package logging;

/**
 * One log line: app id, level, thread, message and an optional throwable.
 */
public final class LogEvent {

    private final String appId;
    private final int level;
    private final String threadName;
    private final String message;
    private final Throwable throwable;

    /**
     * Copies each field once, so the event keeps no reference to the builder.
     */
    private LogEvent(Builder builder) {
        this.appId = builder.appId;
        this.level = builder.level;
        this.threadName = builder.threadName;
        this.message = builder.message;
        this.throwable = builder.throwable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() {
        return appId;
    }

    public int getLevel() {
        return level;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public static final class Builder {
        private String appId;
        private int level;
        private String threadName;
        private String message;
        private Throwable throwable;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder threadName(String threadName) {
            this.threadName = threadName;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public LogEvent build() {
            return new LogEvent(this);
        }
    }
}
