/*
 * stopped is volatile, so a stop set on one thread is seen by others.
 */
package app.core;

/**
 * A running event simulator (picker); stopped ends it.
 */
public class Simulator {
    public volatile boolean stopped;
}
