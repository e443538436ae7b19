package com.media.atkit.beans;

/**
 * A control-power request (multi-player sessions).
 */
public class Control {
}
