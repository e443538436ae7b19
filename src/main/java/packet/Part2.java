/*
 * Base for packet parts; encode sets type, data and the one-byte length that build writes.
 */
package packet;

public abstract class Part2 {
    public byte type;
    public byte[] data;
    public byte length;

    public abstract void encode() throws Exception;
}
