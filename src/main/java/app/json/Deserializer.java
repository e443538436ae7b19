/*
 * Contract JsonReader tries in order: supports filters by raw class, and a null deserialize result
 * declines.
 */
package app.json;

import java.lang.reflect.Type;

public interface Deserializer {
    Object deserialize(Object obj, Type type);

    boolean supports(Class<?> cls);
}
