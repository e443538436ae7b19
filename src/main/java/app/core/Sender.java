package app.core;

/**
 * Sends the SDK's requests.
 */
public interface Sender {
}
