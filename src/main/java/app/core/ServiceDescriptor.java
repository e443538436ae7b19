package app.core;

/**
 * A service registered with an AppLog instance.
 */
public class ServiceDescriptor {
}
