/*
 * Static, process-wide mutable switches shared by all pad views; changing one affects every view
 * at once.
 */
package com.privilio.keyboard.sa.constants;

public class GameConstants {
    /** Mode of every on-screen pad view. */
    public static ControllerStatus controllerStatus = ControllerStatus.Normal;
    /** Whether key presses vibrate. */
    public static boolean touchFeedbackEnabled = false;
}
