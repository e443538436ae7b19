/*
 * Copies the system display's xdpi value into the system and application DisplayMetrics, and into
 * every DisplayMetrics object held in a field of the system Resources object or its superclasses.
 * On the first run it finds those fields by reflection and stores them in the shared
 * DisplayMetricsCache.fields list. Later runs reuse that list and skip the class scan.
 */
package com.media.atkit.obf;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class DisplayXdpiUpdater implements Runnable {

    /**
     * Applies the system xdpi to the system and application display metrics,
     * including the DisplayMetrics fields cached in the Resources class.
     */
    @Override
    public final void run() {

        Resources res = Resources.getSystem();
        float targetDensity = Resources.getSystem().getDisplayMetrics().xdpi;

        DisplayMetrics dm = res.getDisplayMetrics();
        dm.xdpi = targetDensity;

        DisplayMetrics appDm = AppContextProvider.getContext().getResources().getDisplayMetrics();
        appDm.xdpi = targetDensity;

        // A null list means no scan has been done yet. Once the list exists, even if empty, the
        // scan never runs again.
        if(DisplayMetricsCache.fields == null){
            DisplayMetricsCache.fields = new ArrayList<Field>();
            // Use reflection to update the cached DisplayMetrics fields of the Resources class
            Class<?> resourcesClass = res.getClass() ;
            Field[] declaredFields = resourcesClass.getDeclaredFields() ;
            // Walks from the runtime class of Resources up through each superclass, and stops when
            // getSuperclass returns null.
            while (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    // This also matches fields declared as a supertype of DisplayMetrics, such as
                    // Object. If such a field holds another type, the cast throws, the catch
                    // leaves tmpDm null and the field is skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true) ;
                        DisplayMetrics tmpDm = null ;
                        try {
                            tmpDm = (DisplayMetrics) field.get(res) ;
                        } catch (Exception e) {
                            // Ignore
                        }
                        // Only fields that are non-null now are cached. A field that is null
                        // during the scan is never checked again.
                        if(tmpDm != null) {
                            DisplayMetricsCache.fields.add(field);
                            tmpDm.xdpi = targetDensity ;
                        }
                    }
                }
                resourcesClass = resourcesClass.getSuperclass() ;
                if(resourcesClass == null) {
                    break ;
                }else {
                    declaredFields = resourcesClass.getDeclaredFields() ;
                }
            }
        }else{
            for(Object cachedField : DisplayMetricsCache.fields) {
                Field field = (Field) cachedField;
                try {
                    DisplayMetrics tmpDm = (DisplayMetrics) field.get(res) ;
                    if(tmpDm != null) {
                        tmpDm.xdpi = targetDensity ;
                    }
                } catch (Exception e) {
                    // A failing field is logged and the loop goes on to the next one.
                    e.printStackTrace();
                }
            }
        }
    }
}
