package app.core;

/**
 * Network state monitor of an AppLog instance.
 */
public class NetMon {
}
