/*
 * Base for packet blocks; encode must fill type and data before they are read.
 */
package packet;

public abstract class Block {
    public byte type;
    public byte[] data;

    public abstract void encode();
}
