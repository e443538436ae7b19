/*
 * Deserializes any Set type from an `a` instance into a HashSet, converting each element against
 * the first type argument, or against Object for a raw Set. It only reads, and JsonReader lists it
 * before CollectionHandler, so Set types reach it first.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public class SetHandler implements Deserializer {
    @Override
    public boolean supports(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) {
        if (!json.getClass().equals(a.class)) {
            return null;
        }
        a arr = (a) json;
        Collection<Object> list = new HashSet<>();
        Type genericType = Object.class;
        if (type instanceof ParameterizedType) {
            genericType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        for (int i = 0; i < arr.a(); i++) {
            list.add(JsonReader.fromJsonValue(arr.a(i), genericType));
        }
        return list;
    }
}
