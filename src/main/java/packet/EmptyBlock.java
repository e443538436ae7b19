/*
 * Block that encode turns into type 0 with an empty payload.
 */
package packet;

public final class EmptyBlock extends Block {
    public EmptyBlock() {
    }

    @Override
    public void encode() {
        super.type = 0;
        super.data = new byte[0];
    }
}
