/*
 * Both methods pass the stick's KeyInfo, so one listener can serve several sticks and tell them
 * apart by it.
 */
package com.privilio.keyboard.sa.callback;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.model.Direction;

/**
 * Stick events: discrete directions for key sticks, raw positions for analogue sticks.
 */
public interface OnRockerOperationListener {
    void onRockerDirection(KeyInfo keyInfo, Direction direction);

    void onRockerMove(KeyInfo keyInfo, float x, float y);
}
