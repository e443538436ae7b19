/*
 * Holds one mutable value and a boolean flag, which start as null and false.
 */
package app.core;

public class ValueHolder<T> {

    public T value = null;
    public boolean loaded = false;

}
