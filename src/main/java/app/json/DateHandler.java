/*
 * Writes a Date as its millisecond timestamp from getTime and reads it back from a Long. Any other
 * input type fails the cast.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.Date;

public class DateHandler implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        return ((Date) obj).getTime();
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) {
        return new Date(((Long) json).longValue());
    }
}
