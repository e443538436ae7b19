package com.braberio.watermelon;

/**
 * No constants are declared here; the class is final.
 */
public final class AppConstants {
}
