/*
 * Single-method interface, so a lambda or anonymous class can implement it.
 */
package app.upload;

/**
 * Uploads one log text; true when the service took it.
 */
public interface LogUploader {
    boolean upload(String json);
}
