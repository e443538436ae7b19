/*
 * Wraps a byte array, keeping the reference given, and renders it as unpadded, unwrapped Base64.
 */
package app.codec;

public class BytesHolder {

    public final byte[] data;

    public BytesHolder(byte[] data) {
        this.data = data;
    }

    public final String toBase64() {
        return ByteUtils.encodeBase64(data);
    }
}
