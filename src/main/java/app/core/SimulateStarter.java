/*
 * Starting a simulated launch here writes a debug log line naming the instance's app id and
 * nothing more.
 */
package app.core;

/**
 * Starts the SDK's simulated launch for the instance it was opened for.
 */
public final class SimulateStarter {

    private SimulateStarter() {
    }

    public static void start(AppLogInstance appLog) {
        appLog.logger.debug("Simulate launch for " + appLog.appId);
    }
}
