/*
 * Serializes any Iterable collection to an ArrayList of JSON values and rebuilds collections from
 * an `a` instance. deserialize picks a concrete implementation with createCollection from the
 * declared raw type. It then converts each element against the first type argument through
 * JsonReader.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a;

import app.reflect.TypeUtils;

public class CollectionHandler implements Deserializer, Serializer {

    public static Collection<Object> createCollection(Class<?> cls, Type type) {
        Collection<Object> list;
        // Checks run in order and test whether the declared type can hold the candidate, so the
        // first fit wins. Collection or Set gets a HashSet, List gets an ArrayList, and SortedSet
        // gets a TreeSet. AbstractCollection is matched first because it would otherwise also
        // accept a HashSet.
        if (cls == AbstractCollection.class) {
            list = new ArrayList<>();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            list = new HashSet<>();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            list = new LinkedHashSet<>();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            list = new TreeSet<>();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            list = new ArrayList<>();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            Class<?> type2 = Object.class;
            if (type instanceof ParameterizedType) {
                type2 = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            list = EnumSet.noneOf((Class) type2);
        } else {
            // Other types, such as a concrete LinkedList, are instantiated directly. An interface
            // with no match, such as Deque, ends in IllegalArgumentException.
            try {
                list = (Collection) cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }
        return list;
    }

    @Override
    public Object serialize(Object obj) {
        List<Object> array = new ArrayList<>();
        for (Object o : (Iterable) obj) {
            array.add(JsonWriter.toJsonValue(o));
        }
        return array;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) {
        if (!json.getClass().equals(a.class)) {
            return null;
        }
        Class<?> rawType = TypeUtils.toRawClass(type);
        a arr = (a) json;
        Collection<Object> list = createCollection(rawType, type);
        // Without type arguments, as with a raw List, the element type is unknown and the call
        // throws.
        if (type instanceof ParameterizedType) {
            Type genericType = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < arr.a(); i++) {
                list.add(JsonReader.fromJsonValue(arr.a(i), genericType));
            }
            return list;
        }
        throw new IllegalArgumentException("Does not support the implement for generics.");
    }
}
