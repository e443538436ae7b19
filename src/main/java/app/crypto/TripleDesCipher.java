/*
 * Triple-DES CBC encryption and decryption with PKCS5 padding, keyed by the raw bytes of a key
 * string, with the IV produced by CipherIvFactory from the cipher and a third string. The string
 * methods wrap the byte methods, Base64-decoding ciphertext before decryption and Base64-encoding
 * it after encryption. Every method catches all exceptions and returns null instead.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    /**
     * Shared by both directions; it is public and non-final, so reassigning it changes every later
     * call.
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    public static String decryptToString(String str, String str2, String str3) {
        String str4 = null;
        try {
            // Decrypted bytes are turned into text with the platform default charset.
            str4 = new String(decryptBytes(str, Base64Codec.decode(str2), str3));
            return str4;
        } catch (Exception e) {
            return str4;
        }
    }

    public static byte[] decryptBytes(String str, byte[] bArr, String str2) {
        byte[] bArr2 = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance(transformation);
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, new IvParameterSpec(CipherIvFactory.createIv(instance, str2)));
            bArr2 = instance.doFinal(bArr);
            return bArr2;
        } catch (Exception e) {
            return bArr2;
        }
    }

    public static String encryptToString(String str, String str2, String str3) {
        String str4 = null;
        try {
            // Plaintext is turned into bytes with the platform default charset.
            str4 = Base64Codec.encode(encryptBytes(str, str2.getBytes(), str3));
            return str4;
        } catch (Exception e) {
            return str4;
        }
    }

    public static byte[] encryptBytes(String str, byte[] bArr, String str2) {
        byte[] bArr2 = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance(transformation);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(CipherIvFactory.createIv(instance, str2)));
            bArr2 = instance.doFinal(bArr);
            return bArr2;
        } catch (Exception e) {
            return bArr2;
        }
    }
}
