package app.core;

/**
 * Buffers of an AppLog instance.
 */
public class BufferHolder {
}
