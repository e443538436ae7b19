/*
 * Mutable holder for a single on/off flag.
 */
package app.core;

public final class SwitchState {

    public boolean enabled;

}
