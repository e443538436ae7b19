/*
 * Declares an empty final class with no constants or methods.
 */
package com.braberio.watermelon;

public final class ApiRoutes {
}
