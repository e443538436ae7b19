/*
 * Immutable event wrapping a single show flag; two events are equal when their flags match.
 */
package event

data class KeyboardIconEvent(val show: Boolean)
