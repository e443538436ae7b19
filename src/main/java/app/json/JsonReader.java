/*
 * Rebuilds Java objects of a requested Type from parsed JSON by trying each registered
 * Deserializer in list order against the type's raw class. Handlers call fromJsonValue again for
 * nested elements and fields.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

import app.reflect.TypeUtils;

public class JsonReader {
    public static List<Deserializer> deserializers;

    static {
        deserializers = new ArrayList<>();
        deserializers.add(new PlainHandler());
        deserializers.add(new EnumHandler());
        deserializers.add(new DateHandler());
        deserializers.add(new MapHandler());
        deserializers.add(new SetHandler());
        deserializers.add(new CollectionHandler());
        deserializers.add(new ArrayHandler());
        deserializers.add(new BeanHandler());
    }

    /**
     * A handler that returns null declines and the next one is tried. If every handler declines,
     * the result is null.
     */
    public final static <T> T fromJsonValue(Object value, Type type) {
        for (Deserializer item : deserializers) {
            if (item.supports(TypeUtils.toRawClass(type))) {
                T t = (T) item.deserialize(value, type);
                if (t != null) {
                    return t;
                }

            }
        }
        return null;
    }

    public final static Object fromJson(String value, Type type) {
        if (value == null || value.length() == 0) {
            return null;
        }
        Object json;
        value = value.trim();
        // Bracketed text becomes an `a` and braced text a `b`. Anything else, such as a bare
        // number, is passed on as the trimmed string itself.
        if (value.startsWith("[") && value.endsWith("]")) {
            json = new a(value);
        } else if (!value.startsWith("{") || !value.endsWith("}")) {
            return fromJsonValue(value, type);
        } else {
            json = new b(value);
        }
        return fromJsonValue(json, type);
    }
}
