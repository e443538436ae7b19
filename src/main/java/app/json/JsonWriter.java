/*
 * Converts Java objects to JSON values and text by trying each registered Serializer in list order
 * against the value's runtime class. toJsonValue yields simple values, lists or maps, and handlers
 * recurse for elements and fields. toJsonString wraps the result in an `a` or `b` instance, or
 * passes a simple value to b.d, and returns its text.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

import app.reflect.TypeUtils;

public class JsonWriter {
    public static List<Serializer> serializers;

    static {
        // BeanHandler accepts every class, so it must stay last to act as the fallback after the
        // specific handlers.
        serializers = new ArrayList<>();
        serializers.add(new PlainHandler());
        serializers.add(new EnumHandler());
        serializers.add(new DateHandler());
        serializers.add(new MapHandler());
        serializers.add(new CollectionHandler());
        serializers.add(new ArrayHandler());
        serializers.add(new BeanHandler());
    }

    public static String toJsonString(Object value) {
        if (value == null) {
            return null;
        }
        Object json = toJsonValue(value);

        if (TypeUtils.isSimpleType(json.getClass())) {
            return b.d(json.toString());
        }
        // Arrays and collections both come back as an ArrayList, which makes the List cast below
        // hold; for example, int[]{1, 2} becomes the list [1, 2].
        if (Collection.class.isAssignableFrom(json.getClass())) {
            a arr = new a((List) json);
            return arr.toString();
        }
        if (!Map.class.isAssignableFrom(json.getClass())) {
            throw new IllegalArgumentException("Unsupported Class : " + json.getClass());
        }
        b map = new b((Map) json);
        return map.toString();
    }

    public static Object toJsonValue(Object value) {
        if (value == null) {
            return null;
        }
        for (Serializer item : serializers) {
            if (item.supports(value.getClass())) {
                Object json = item.serialize(value);
                if (json != null) {
                    return json;
                }
            }

        }
        throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
    }
}
