/*
 * Static byte helpers: joining arrays, encoding chars and integers low byte first, drawing random
 * bytes from one lazily built SecureRandom, and producing compact Base64 text.
 */
package app.codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static volatile SecureRandom random;

    /**
     * Sums the lengths first, copies the first piece into an array already sized for the total,
     * then appends the rest. For example, {1,2} and {3} give copyOf {1,2,0}, then 3 lands at index
     * 2. With no pieces it returns null.
     */
    public static byte[] concat(byte[]... pieces) {
        int len = 0;
        for (byte[] b : pieces) {
            len += b.length;
        }

        byte[] dest = null;
        int destPointer = 0;
        for (byte[] p : pieces) {
            if (dest == null) {
                dest = Arrays.copyOf(p, len);
                destPointer = p.length;
            } else {
                System.arraycopy(p, 0, dest, destPointer, p.length);
                destPointer += p.length;
            }
        }

        return dest;
    }

    public static byte[] ofByte(byte b) {
        return new byte[]{b};
    }

    public static byte[] ofChars(char c1, char c2) {
        return new byte[]{(byte) (c1 & 0xFF), (byte) (c2 & 0xFF)};
    }

    public static byte[] ofShort(short s) {
        // Low byte first: 0x1234 becomes {0x34, 0x12}; ofLong uses the same order over eight
        // bytes.
        return new byte[]{(byte) s, (byte) (s >> 8)};
    }

    public static byte[] ofLong(long l) {
        return new byte[]{
                (byte) l, (byte) (l >> 8), (byte) (l >> 16), (byte) (l >> 24),
                (byte) (l >> 32), (byte) (l >> 40), (byte) (l >> 48), (byte) (l >> 56)
        };
    }

    public static byte[] randomFourBytes() {
        byte[] random = new byte[4];
        getRandom().nextBytes(random);
        return random;
    }

    public static byte[] randomTwoBytes() {
        byte[] random = new byte[2];
        getRandom().nextBytes(random);
        return random;
    }

    public static String encodeBase64(byte[] bytes) {
        // No padding and no line breaks, so four bytes give six characters instead of eight.
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static SecureRandom getRandom() {
        if (random != null) {
            return random;
        }

        // The second null check under the class lock makes concurrent first callers share one
        // instance, and the volatile field lets the unlocked path see a fully built object.
        synchronized (ByteUtils.class) {
            if (random == null) {
                random = new SecureRandom();
            }
        }

        return random;
    }


}
