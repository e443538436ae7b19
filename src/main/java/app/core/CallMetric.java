/*
 * Timing record that MetricsHelper fills; value is elapsed milliseconds.
 */
package app.core;

/**
 * Time taken by one SDK call.
 */
public class CallMetric {
    public String category;
    public String name;
    public double value;
}
