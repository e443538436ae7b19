/*
 * Keeps a weak reference to the foreground activity for code that has no Context of its own. An
 * activity registered through setAttachContext is used while it is alive; when none is held or it
 * has been collected, getCurrentActivity falls back to reading the framework's internal
 * ActivityThread state by reflection. One shared instance is created lazily.
 */
package com.media.atkit.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class ActivityUtils {

    /**
     * Created by the first getInstance call under a class lock, with a second null check so
     * concurrent first callers share one instance.
     */
    private static ActivityUtils instance;
    private WeakReference<Activity> activityRef;

    public static ActivityUtils getInstance() {
        if (instance == null) {
            synchronized (ActivityUtils.class) {
                if (instance == null) {
                    instance = new ActivityUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Reflection runs only when no live activity is held. If it throws, the error is printed and
     * null is returned; if no unpaused activity is found, the empty reference makes the next call
     * try again.
     */
    public Activity getCurrentActivity() {
        if (activityRef == null || activityRef.get() == null) {
            try {
                activityRef = new WeakReference<>(getTopActOrNull());
            } catch (Exception e) {
                    e.printStackTrace();
            }
        }
        return activityRef == null ? null : activityRef.get();
    }


    /**
     * 通过反射获取当前未暂停的 Activity
     */
    public Activity getTopActOrNull() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
        mActivitiesField.setAccessible(true);
        // Unchecked cast: the map holds the framework's per-activity records, and neither its key
        // nor its value type is checked here.
        Map<Object, Object> activities = ((Map<Object, Object>) mActivitiesField.get(activityThread));
        // Returns the first unpaused record in the map's iteration order, so with several unpaused
        // the winner depends on that order. A record class lacking the paused or activity field
        // throws NoSuchFieldException.
        for (Object activityRecord : activities.values()) {
            Class<?> activityRecordClass = activityRecord.getClass();
            Field pausedActivityField = activityRecordClass.getDeclaredField("paused");
            pausedActivityField.setAccessible(true);
            if (!pausedActivityField.getBoolean(activityRecord)) {
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                return (Activity) activityField.get(activityRecord);
            }
        }
        return null;
    }


    /**
     * A null argument is ignored, keeping any reference already held.
     */
    public void setAttachContext(Activity activity) {
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
