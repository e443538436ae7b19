package storage;

/**
 * Storage for events kept before they are sent.
 */
public interface Store {
}
