/*
 * Converts Java arrays, primitive ones included, to and from JSON values by reflection. serialize
 * turns each element into a JSON value through JsonWriter and collects them in an ArrayList.
 * deserialize builds an array of the target's component type from an `a` instance, filling each
 * slot through JsonReader.
 */
package app.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public class ArrayHandler implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        List<Object> list = new ArrayList<>();
        for (int i = 0, n = Array.getLength(obj); i < n; i++) {
            list.add(JsonWriter.toJsonValue(Array.get(obj, i)));
        }
        return list;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public Object deserialize(Object json, Type type) {
        // A non-`a` input declines with null, so JsonReader moves on to the next handler.
        if (!json.getClass().equals(a.class)) {
            return null;
        }
        a arr = (a) json;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        Class<?> componentType = ((Class) type).getComponentType();
        int length = arr.a();
        Object list = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            Array.set(list, i, JsonReader.fromJsonValue(arr.a(i), componentType));
        }
        return list;
    }
}
