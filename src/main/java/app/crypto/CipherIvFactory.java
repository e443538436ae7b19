/*
 * Example: with a 16-byte block, "abc" gives its 3 bytes followed by 13 zeros, and a 20-byte text
 * keeps its first 16 bytes.
 */
package app.crypto;

/**
 * Initialisation vector for a block cipher: the bytes of the given text, cut or zero-padded to
 * the cipher's block size.
 */
public final class CipherIvFactory {

    private CipherIvFactory() {
    }

    public static byte[] createIv(javax.crypto.Cipher cipher, String iv) {
        byte[] result = new byte[cipher.getBlockSize()];
        byte[] bytes = iv == null ? new byte[0] : iv.getBytes();
        System.arraycopy(bytes, 0, result, 0, Math.min(bytes.length, result.length));
        return result;
    }
}
