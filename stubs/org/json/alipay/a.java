// Stand-in for org.json.alipay.a, the JSON array class bundled in the Alipay SDK (not served).
// Backed by android's org.json.JSONArray; nested arrays and objects come back as a and b.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class a {

    final JSONArray array;

    a(JSONArray array) {
        this.array = array;
    }

    /** Parses the JSON text of an array; malformed text throws IllegalArgumentException. */
    public a(String json) {
        try {
            this.array = new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An array of the list's values; nested lists and maps become arrays and objects. */
    public a(List list) {
        this.array = new JSONArray(list);
    }

    /** The number of values. */
    public int a() {
        return array.length();
    }

    /** The value at index; JSON null gives null. */
    public Object a(int index) {
        return wrap(array.opt(index));
    }

    @Override
    public String toString() {
        return array.toString();
    }

    static Object wrap(Object value) {
        if (value instanceof JSONArray) {
            return new a((JSONArray) value);
        }
        if (value instanceof JSONObject) {
            return new b((JSONObject) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
