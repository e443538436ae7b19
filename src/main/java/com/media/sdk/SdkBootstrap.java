/*
 * Exposes a static init entry point whose body performs no work.
 */
package com.media.sdk;

public final class SdkBootstrap {
    public static void init() {
    }
}
