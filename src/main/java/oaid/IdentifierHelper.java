/*
 * Looks up a provider class by name through reflection once, when the class loads, and caches its
 * instance and four identifier getters in static fields. Callers pass a Context to getOaid or
 * invokeString, which call the cached Method on the shared instance. A failed lookup is only
 * logged, and fields set before the failure keep their values.
 */
package oaid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class IdentifierHelper {
    public static Object providerInstance;
    public static Class<?> providerClass;
    public static Method getUdidMethod;
    public static Method getOaidMethod;
    public static Method getVaidMethod;
    public static Method getAaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            getUdidMethod = providerClass.getMethod("getUDID", Context.class);
            getOaidMethod = providerClass.getMethod("getOAID", Context.class);
            getVaidMethod = providerClass.getMethod("getVAID", Context.class);
            getAaidMethod = providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }

    /**
     * Returns null when the instance or method is missing, when the call returns null, or when it
     * throws; a non-String result fails the cast inside the try and also ends as null.
     */
    public static String invokeString(Context context, Method method) {
        if (providerInstance != null && method != null) {
            try {
                Object o = method.invoke(providerInstance, context);
                if (o != null) {
                    return (String) o;
                }
            } catch (Exception e) {
                Log.e("IdentifierManager", "invoke exception!", e);
            }
        }
        return null;
    }

    /**
     * This checks only the class and instance, so it can report true while a getter such as
     * getOaidMethod stayed null.
     */
    public static boolean isSupported() {
        return providerClass != null && providerInstance != null;
    }

    public static String getOaid(Context context) {
        return invokeString(context, getOaidMethod);
    }
}
