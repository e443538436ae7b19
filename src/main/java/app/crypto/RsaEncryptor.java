/*
 * Encrypts a UTF-8 string with an RSA public key supplied as Base64 X.509 text. loadPublicKey
 * builds the key through Base64Codec and KeyFactory, and encrypt joins the PKCS#1 ciphertext of
 * each input slice; any failure is logged through ErrorLogger and yields null.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import util.ErrorLogger;

public class RsaEncryptor {
    public static byte[] encrypt(String str, String str2) {
        byte[] byteArray = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            PublicKey publicKey = loadPublicKey("RSA", str2);
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, publicKey);
            byte[] bytes = str.getBytes("UTF-8");
            int blockSize = instance.getBlockSize();
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Input is encrypted in chunks of at most one cipher block each
            int i2 = 0;
            while (i2 < bytes.length) {
                // Each doFinal encrypts one slice independently; the last slice takes only the
                // remaining bytes, e.g. 10 bytes with block size 4 gives slices 4, 4, 2.
                byteArrayOutputStream.write(instance.doFinal(bytes, i2, bytes.length - i2 < blockSize ? bytes.length - i2 : blockSize));
                i2 += blockSize;
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    ErrorLogger.log(e2);
                }
            }
        }
        // Null on any failure, since byteArray is only assigned after the loop completes.
        return byteArray;
    }

    /**
     * str names the KeyFactory algorithm; Base64 decoding or key parsing failures propagate to the
     * caller.
     */
    public static PublicKey loadPublicKey(String str, String str2) throws NoSuchAlgorithmException, Exception {
        return KeyFactory.getInstance(str).generatePublic(new X509EncodedKeySpec(Base64Codec.decode(str2)));
    }
}
