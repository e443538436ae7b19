/*
 * Two-state enum; GameConstants.controllerStatus holds the current state and starts at Normal.
 */
package com.privilio.keyboard.sa.constants;

/**
 * Normal: keys send input. Edit: keys are dragged and selected.
 */
public enum ControllerStatus {
    Normal, Edit
}
