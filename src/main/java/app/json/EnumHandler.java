/*
 * Serializes an enum as its constant name and reads it back with Enum.valueOf, which throws
 * IllegalArgumentException for an unknown name.
 */
package app.json;

import java.lang.reflect.Type;

public class EnumHandler implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        return ((Enum) obj).name();
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) {
        return Enum.valueOf((Class) type, json.toString());
    }
}
