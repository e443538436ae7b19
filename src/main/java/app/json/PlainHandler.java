/*
 * Passes values of classes that TypeUtils.isSimpleType accepts through unchanged in both
 * directions. Both registries list it first.
 */
package app.json;

import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public class PlainHandler implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        return obj;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return TypeUtils.isSimpleType(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) {
        return json;
    }
}
