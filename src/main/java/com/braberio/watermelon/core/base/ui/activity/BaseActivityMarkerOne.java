/*
 * Declares an empty final class with no fields or methods.
 */
package com.braberio.watermelon.core.base.ui.activity;

public final class BaseActivityMarkerOne {
}
