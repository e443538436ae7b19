/*
 * Part of type 1 that carries a string as UTF-8 bytes.
 */
package packet;

public final class TextPart extends Part2 {
    public final String text;

    /**
     * @param text unicode text
     */
    public TextPart(String text) {
        this.text = text;
    }

    @Override
    public void encode() throws Exception {
        super.type = 1;
        super.data = text.getBytes("UTF-8");
        // The cast keeps the low 8 bits, so 300 bytes of text give a length of 44.
        super.length = (byte) data.length;
    }
}
