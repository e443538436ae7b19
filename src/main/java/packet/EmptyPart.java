/*
 * Part that encode turns into type 2 with zero-length data.
 */
package packet;

public final class EmptyPart extends Part2 {
    @Override
    public void encode() throws Exception {
        super.type = 2;
        super.data = new byte[0];
        super.length = 0;
    }
}
