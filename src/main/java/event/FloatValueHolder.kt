/*
 * Mutable holder for one Float that starts at 0f and can be shared by reference.
 */
package event

class FloatValueHolder {
    var value: Float = 0f
}
