/*
 * Appends each metric to an in-memory list; record locks the instance because ArrayList is not
 * safe for concurrent adds.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the recorded metrics in memory; the SDK's metric upload is not part of this build.
 */
public class MetricsImpl implements Metrics {

    public final List<Object> records = new ArrayList<>();

    public synchronized void record(Object metric) {
        records.add(metric);
    }
}
