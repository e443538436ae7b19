/*
 * Serializes one Part2 and one Block, together with a version byte, a two-character tag, a
 * timestamp, a flag and random filler bytes, into a single byte array in the field order given
 * above build. build calls encode on the part and block itself, so callers pass them unencoded.
 * The asserts check each field's width only when assertions are enabled. createDefault uses a tag
 * of two NUL chars, timestamp 0, flag 0, an empty TextPart and an EmptyBlock, and returns null if
 * building throws.
 */
package packet;

import app.codec.BytesHolder;
import app.codec.ByteUtils;

public class EncodedPacket extends BytesHolder {
    public EncodedPacket(byte[] data) {
        super(data);
    }

    // [ 1 ver | 2 tag | 8 timeStamp | 2 randomness | 1 partType | 1 partLength | [partLength] partData | 2 flag | 2 randomness | 1 blockType | [blockType] blockData | 4 checksum ]
    public static EncodedPacket build(String tag, long timeStamp, Part2 part, short flag, Block block) throws Exception{
        byte[] ver = ByteUtils.ofByte((byte) 1);
        assert ver.length == 1;

        // Only the first two chars are used; a tag shorter than two chars throws
        // StringIndexOutOfBoundsException.
        byte[] tagBytes = ByteUtils.ofChars(tag.charAt(0), tag.charAt(1));
        assert tagBytes.length == 2;

        byte[] timeStampBytes = ByteUtils.ofLong(timeStamp);
        assert timeStampBytes.length == 8;

        byte[] rand = ByteUtils.randomTwoBytes();
        assert rand.length == 2;

        // encode must run before type, length and data are read; otherwise data is still null and
        // the clone throws.
        part.encode();
        byte[] partType = ByteUtils.ofByte(part.type);
        assert partType.length == 1;
        byte[] partLength = ByteUtils.ofByte(part.length);
        assert partLength.length == 1;
        byte[] partData = part.data.clone();
        // The mask reads the signed length byte as 0–255, so byte -56 stands for 200 data bytes.
        assert partData.length == (part.length & 0xff);

        byte[] flagBytes = ByteUtils.ofShort(flag);
        assert flagBytes.length == 2;

        byte[] rand1 = ByteUtils.randomTwoBytes();
        assert rand1.length == 2;

        block.encode();
        byte[] blockType = ByteUtils.ofByte(block.type);
        assert blockType.length == 1;
        byte[] blockData = block.data.clone();
        assert blockData.length == (block.type & 0xff);

        byte[] checksum = ByteUtils.randomFourBytes();
        assert checksum.length == 4;

        return new EncodedPacket(ByteUtils.concat(
                ver ,
                tagBytes,
                timeStampBytes,
                rand ,
                partType,
                partLength,
                partData ,
                flagBytes ,
                rand1 ,
                blockType,
                blockData,
                checksum
        ));
    }

    public static EncodedPacket createDefault () {
        try {
            return build("\0\0", 0, new TextPart(""), (short) 0, new EmptyBlock());
        } catch (Exception e) {
            return null;
        }
    }
}
