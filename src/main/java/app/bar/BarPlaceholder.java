/*
 * Declares an empty public class with no fields or methods.
 */
package app.bar;

public class BarPlaceholder {
}
