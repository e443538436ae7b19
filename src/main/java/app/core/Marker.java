/*
 * Declares an empty interface with no members, serving purely as a type.
 */
package app.core;

public abstract interface Marker
{
}
