/*
 * Holds one eagerly created instance, reached through get(), that callers ask whether a touch
 * pointer id belongs to a virtual device before letting that pointer move the mouse.
 */
package com.media.atkit.virtual;

/**
 * Tells which touch pointers belong to a virtual device, so they don't move the mouse. The pad's
 * views consume their own touches, so no pointer is claimed here.
 */
public class HmVirtualDeviceManager {
    private static final HmVirtualDeviceManager INSTANCE = new HmVirtualDeviceManager();

    public static HmVirtualDeviceManager get() {
        return INSTANCE;
    }

    public boolean isUsePointID(int pointerId) {
        return false;
    }
}
