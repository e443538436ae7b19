/*
 * Converts layout sizes written as strings into pixels and loads drawable bitmaps by resource
 * name, all on shared static state. A plain number is a design unit on a 1920-wide screen, scaled
 * by the factor that setScreenInfo computes. A trailing % takes a fraction of a parent size
 * instead. setScreenInfo must run first, because until then the factor is 0 and every non-percent
 * size comes out 0.
 */
package com.obnodex.keyboard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditUtil {
    /**
     * Float values of π, π/2, π/6, 3π/2 and 2π.
     */
    public static final float M_PI = 3.1415927f;
    public static final float M_PI_2 = 1.5707964f;
    public static final float M_PI_6 = 0.5235988f;
    public static final float M_PI_2_X_3 = 4.712389f;
    public static final float M_P_IX_2 = 6.2831855f;

    /**
     * Parent size that absoluteValue(String) measures percentages and negative offsets against; no
     * method here assigns it.
     */
    public static float editorParentViewWidth;
    public static float pixelPerUIPoint;  //比例，例如1920的屏幕也就是1
    public static int screenWidth;
    public static int screenHeight;

    private static Map<String, Bitmap> iconBitmapCache;

    private static final String TAG = "EditUtil";

    public static float absoluteFloatValue(String value, float parentValue) {
        if (value == null || value.length() < 1) {
            return 0;
        }
        boolean isPercent = false;
        if (value.endsWith("%")) {
            isPercent = true;
            value = value.substring(0, value.length() - 1);
        }
        float no = Float.parseFloat(value);
        if (isPercent) {
            no *= parentValue;
        } else {
            // The number is cut to an int before scaling, so "12.7" counts as 12. On a 1080-wide
            // screen (factor 0.5625), "200" gives 112, and "50%" of an 800 parent gives 400.
            no = absoluteValue((int)no);
        }
        // 负值表示从父视图的末端开始计算
        no = no < -0.00001 ? no + parentValue : no;

        // A negative result is an offset from the parent's far end: "-100" gives -56 at factor
        // 0.5625, and adding 800 gives 744.
        return no;
    }

    public static int absoluteValue(String value) {

        return (int)absoluteFloatValue(value, editorParentViewWidth);
    }

    public static int absoluteValue(int value) {
        return (int)(pixelPerUIPoint * value);
    }

    public static void clearAllCache() {
        if (iconBitmapCache != null) {
            iconBitmapCache.clear();
            iconBitmapCache = null;
        }
    }
    public static Bitmap getBitmap(View view, String pictureName) {
        // The cache is created lazily, so the map dropped by clearAllCache is rebuilt on the next
        // call.
        if (iconBitmapCache == null) {
            iconBitmapCache = new HashMap<>();
        }

        Bitmap bitmap = null;
        if (pictureName != null && pictureName.length() >= 1) {
            if (iconBitmapCache.containsKey(pictureName)) {
                // 直接从缓存中获取
                return iconBitmapCache.get(pictureName);
            }
            int resourceID = view.getResources().getIdentifier(pictureName, "drawable",
                    view.getContext().getApplicationInfo().packageName);
            if (resourceID == 0) {
                return null;
            }
            try {
                bitmap = BitmapFactory.decodeResource(view.getResources(), resourceID);
                // Only bitmaps wider than 1 pixel are cached; any others are decoded again on
                // every call.
                if (bitmap != null && bitmap.getWidth() > 1) {
                    iconBitmapCache.put(pictureName, bitmap);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static int getResourceId(View view, String pictureName) {
        return view.getResources().getIdentifier(pictureName, "drawable",
                view.getContext().getApplicationInfo().packageName);
    }

    public static String pixelPercentString(float value) {
        // Locale.CHINA gives a '.' decimal point, so 12.5 becomes "12.5000%", which
        // absoluteFloatValue can parse back.
        return String.format(Locale.CHINA, "%.4f%%", value);
    }

    public static void setScreenInfo(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        pixelPerUIPoint = (float)screenWidth / 1920;
    }
}
