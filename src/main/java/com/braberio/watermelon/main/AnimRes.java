/*
 * Exposes one public static int field, bell_shake, that any code may reassign.
 */
package com.braberio.watermelon.main;

public final class AnimRes {
    public static int bell_shake = 2130771980;
}
