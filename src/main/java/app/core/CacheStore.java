package app.core;

import storage.Store;

/**
 * Event store an AppConfig may bring.
 */
public interface CacheStore extends Store {
}
