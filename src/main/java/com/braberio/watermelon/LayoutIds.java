package com.braberio.watermelon;

public final class LayoutIds {

    /**
     * Not final, so this value can be reassigned at runtime.
     */
    public static int activity_splash = 2131427403;
}
