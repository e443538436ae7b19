package com.braberio.watermelon;

public final class StringIds {

    /**
     * Not final, so reads are not compile-time constants.
     */
    public static int app_name = 2131820591;
}
