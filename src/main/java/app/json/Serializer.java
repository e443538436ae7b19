/*
 * Contract JsonWriter tries in order: supports filters by runtime class, and a null serialize
 * result declines.
 */
package app.json;

public interface Serializer {
    Object serialize(Object obj);

    boolean supports(Class<?> cls);
}
