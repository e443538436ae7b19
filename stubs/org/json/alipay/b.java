// Stand-in for org.json.alipay.b, the JSON object class bundled in the Alipay SDK (not served).
// Backed by android's org.json.JSONObject; nested arrays and objects come back as a and b.
package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class b {

    final JSONObject object;

    b(JSONObject object) {
        this.object = object;
    }

    /** Parses the JSON text of an object; malformed text throws IllegalArgumentException. */
    public b(String json) {
        try {
            this.object = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An object of the map's entries; nested lists and maps become arrays and objects. */
    public b(Map map) {
        this.object = new JSONObject(map);
    }

    /** True when key holds a value other than JSON null. */
    public boolean b(String key) {
        return !object.isNull(key);
    }

    /** The value of key; missing or JSON null gives null. */
    public Object a(String key) {
        return a.wrap(object.opt(key));
    }

    /** The keys of the object. */
    public Iterator<String> a() {
        return object.keys();
    }

    /** The string as a quoted JSON string literal. */
    public static String d(String value) {
        return JSONObject.quote(value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
