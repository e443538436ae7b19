package app.core;

/**
 * Collects an instance's SDK metrics.
 */
public interface Metrics {
}
