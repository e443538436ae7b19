/*
 * Declares an empty interface marked deprecated, with no members.
 */
package app.config;

@Deprecated
public interface LegacyTag {
}
