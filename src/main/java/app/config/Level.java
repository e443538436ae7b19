/*
 * Pairs each of its two constants with a fixed int: L0 holds 0 and L1 holds 1.
 */
package app.config;

public enum Level {

    L0(0),
    L1(1),
    ;

    public final int value;

    Level(final int value) {
        this.value = value;
    }

}
