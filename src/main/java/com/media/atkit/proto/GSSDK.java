/*
 * Nested enums name the input ops (mouse move and buttons, touch move and point), the input states
 * and the position modes. They carry only names and declaration order, with no numeric values
 * attached.
 */
package com.media.atkit.proto;

/**
 * Names of the stream's input messages.
 */
public class GSSDK {
    public static class OneInputOPData {
        public enum InputOP {
            OP_MOUSE_MOV, OP_MOUSE_BUTTON_LEFT, OP_MOUSE_BUTTON_RIGHT, OP_MOUSE_BUTTON_MIDDLE, OP_TOUCH_MOVE, OP_TOUCH_POINT
        }

        public enum InputState {
            OP_STATE_DEFAULT, OP_STATE_DOWN, OP_STATE_UP
        }

        public enum PositionMode {
            ABSOLUTE_MODE, RELATIVE_MODE
        }
    }
}
