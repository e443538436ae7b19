/*
 * Has one constant, which RockerView.setOnShakeListener takes as a parameter.
 */
package com.privilio.keyboard.sa.model;

/**
 * How many directions a stick reports.
 */
public enum DirectionMode {
    DIRECTION_8
}
