/*
 * Declares an empty interface; implementing it adds no methods or constants.
 */
package app.config;

public interface ConfigTag {
}
