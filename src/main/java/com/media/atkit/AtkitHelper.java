/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.media.atkit;

public final class AtkitHelper {
}
