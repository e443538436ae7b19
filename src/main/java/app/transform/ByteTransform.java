/*
 * Declares a single operation that turns a byte array and integer flags into a byte array.
 */
package app.transform;

public interface ByteTransform {
    byte[] transform(byte[] src, int flags);
}
