/*
 * Times a call by subtracting start from SystemClock.elapsedRealtime(), so start must come from
 * that clock; for example, start 1000 and now 1250 records 250 ms.
 */
package app.core;

import android.os.SystemClock;

/**
 * Records how long an SDK call took since start (elapsed realtime).
 */
public final class MetricsHelper {

    private MetricsHelper() {
    }

    public static void reportTiming(Metrics metrics, String category, String name, long start) {
        // A null Metrics or any other implementation fails the instanceof check, so nothing is
        // recorded.
        if (!(metrics instanceof MetricsImpl)) {
            return;
        }
        CallMetric metric = new CallMetric();
        metric.category = category;
        metric.name = name;
        metric.value = SystemClock.elapsedRealtime() - start;
        ((MetricsImpl) metrics).record(metric);
    }
}
