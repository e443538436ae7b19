/*
 * Declares a final, empty class with no fields or methods.
 */
package com.media.atkit;

public final class EmptyHolder {
}
