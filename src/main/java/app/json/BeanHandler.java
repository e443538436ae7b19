/*
 * Maps plain objects to and from field maps by reflection, walking each class up to Object.
 * Serialization reads every declared field through readFieldValue, which converts values
 * recursively via JsonWriter. Deserialization creates the object with its no-argument constructor
 * and fills non-static fields from a `b` instance via JsonReader. Checked reflection errors are
 * rethrown unchanged through sneakyThrow.
 */
package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public class BeanHandler implements Deserializer, Serializer {
    public static Object readFieldValue(Field field, Object obj) {
        try {
            if (field == null || obj == null) {
                return null;
            }
            // Skips the synthetic reference an inner class holds to its enclosing instance, which
            // would otherwise be serialized along with the object.
            if ("this$0".equals(field.getName())) {
                return null;
            }
            boolean acc = field.isAccessible();
            field.setAccessible(true);
            Object fieldValue = field.get(obj);
            if (fieldValue == null) {
                return null;
            }
            field.setAccessible(acc);
            return JsonWriter.toJsonValue(fieldValue);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public Object serialize(Object obj) {
        // TreeMap keeps keys sorted by field name. Subclasses are visited before superclasses, so
        // when a superclass declares a field with the same name, the superclass's value overwrites
        // the subclass's.
        Map<String, Object> map = new TreeMap<>();
        Class<?> cls = obj.getClass();
        while (!cls.equals(Object.class)) {
            Field[] fields = cls.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Object value = readFieldValue(field, obj);
                    // Null fields are left out of the map rather than written as null.
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return map;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return true;
    }

    @Override
    public Object deserialize(Object json, Type type) {
        if (!json.getClass().equals(b.class)) {
            return null;
        }
        Object obj;
        b jo = (b) json;
        // type must be a plain Class, because a ParameterizedType fails this cast. newInstance
        // needs a reachable no-argument constructor.
        Class cls = (Class) type;
        try {
            obj = cls.newInstance();
            Class itor = cls;
            while (!itor.equals(Object.class)) {
                Field[] fields = itor.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String key = field.getName();
                        Type gtype = field.getGenericType();
                        if (jo.b(key) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(obj, JsonReader.fromJsonValue(jo.a(key), gtype));
                        }
                    }
                }
                itor = itor.getSuperclass();
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
        return obj;
    }

    // Rethrows the original exception unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
