package app.core;

/**
 * Queue of an AppLog instance's pending work.
 */
public class PendingQueue {
}
