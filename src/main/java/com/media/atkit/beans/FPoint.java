/*
 * A mutable point with public float x and y, both zero until set.
 */
package com.media.atkit.beans;

public class FPoint {
    public float x;
    public float y;
}
