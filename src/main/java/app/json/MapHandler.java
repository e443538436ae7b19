/*
 * Converts maps to and from JSON for the Serializer and Deserializer contracts. serialize turns
 * every key into its string, sorts the entries through a TreeMap and converts the values with
 * JsonWriter. deserialize accepts only input whose class is exactly b and reads its keys from a()
 * and its values from a(key).
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

import app.reflect.TypeUtils;

public class MapHandler implements Deserializer, Serializer {

    /**
     * Keys become their strings, sorted; entries with a null key or value are left out.
     */
    @Override
    public Object serialize(Object obj) {
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // Keys that differ but print the same, such as 1 and "1", collapse into one entry, and
            // the one met later in iteration wins.
            map.put(entry.getKey().toString(), JsonWriter.toJsonValue(entry.getValue()));
        }
        return map;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    /**
     * Reads a JSON object into a HashMap (or the declared map class when it has a no-argument
     * constructor); keys and values take the declared type arguments.
     */
    @Override
    public Object deserialize(Object json, Type type) {
        if (!json.getClass().equals(b.class)) {
            return null;
        }
        // Raw Map types keep these defaults: String keys and Object values.
        Type keyType = String.class;
        Type valueType = Object.class;
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            keyType = args[0];
            valueType = args[1];
        }
        Class<?> rawType = TypeUtils.toRawClass(type);
        Map<Object, Object> map;
        // Interfaces and supertypes of HashMap, such as Map or AbstractMap, get a HashMap; any
        // other class needs an accessible no-argument constructor, or an IllegalArgumentException
        // follows.
        if (rawType.isInterface() || rawType.isAssignableFrom(HashMap.class)) {
            map = new HashMap<>();
        } else {
            try {
                map = (Map) rawType.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + rawType.getName());
            }
        }
        b object = (b) json;
        Iterator<String> keys = object.a();
        while (keys.hasNext()) {
            String key = keys.next();
            // String and Object key types take the key text as is; other key types are converted
            // from it by JsonReader.
            Object mapKey = keyType == String.class || keyType == Object.class
                    ? key : JsonReader.fromJsonValue(key, keyType);
            map.put(mapKey, JsonReader.fromJsonValue(object.a(key), valueType));
        }
        return map;
    }
}
