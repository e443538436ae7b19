/*
 * Identifies the device's vendor ROM name and version and caches the result in a static RomInfo.
 * Build.BRAND and Build.MANUFACTURER, lower-cased, are matched by substring against keyword lists
 * in a fixed order. The first match sets the name and, for nine vendors, picks the system property
 * that holds the version. readSystemProperty tries the getprop command, then build.prop under the
 * system root, then reflection on SystemProperties below API 28. It falls back to Build.DISPLAY
 * and finally to "unknown", so it never returns null or empty.
 */
package com.media.atkit.obf;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class RomDetector {
    /**
     * Keywords must be lower case because they are compared against lower-cased brand and
     * manufacturer strings. Element 0 becomes RomInfo.name, and since the first matching list
     * wins, the order of checks in getRomInfo matters.
     */
    public static final String[] HUAWEI = {"huawei"};
    public static final String[] VIVO = {"vivo"};
    public static final String[] XIAOMI = {"xiaomi"};
    public static final String[] OPPO = {"oppo"};
    public static final String[] LETV = {"leeco", "letv"};
    public static final String[] QIKU = {"360", "qiku"};
    public static final String[] ZTE = {"zte"};
    public static final String[] ONEPLUS = {"oneplus"};
    public static final String[] NUBIA = {"nubia"};
    public static final String[] COOLPAD = {"coolpad", "yulong"};
    public static final String[] LG = {"lg", "lge"};
    public static final String[] GOOGLE = {"google"};
    public static final String[] SAMSUNG = {"samsung"};
    public static final String[] MEIZU = {"meizu"};
    public static final String[] LENOVO = {"lenovo"};
    public static final String[] SMARTISAN = {"smartisan", "deltainno"};
    public static final String[] HTC = {"htc"};
    public static final String[] SONY = {"sony"};
    public static final String[] GIONEE = {"gionee", "amigo"};
    public static final String[] MOTOROLA = {"motorola"};

    /**
     * Cached result. It is null until the first getRomInfo call and reused after that.
     */
    public static RomInfo romInfo = null;

    public static RomInfo getRomInfo() {
        if (romInfo != null) return romInfo;
        romInfo = new RomInfo();

        // A missing, empty or failing field becomes "unknown", which no keyword list contains.
        String brand = "unknown";
        try {
            String value = android.os.Build.BRAND;
            if (!TextUtils.isEmpty(value))
                brand = value.toLowerCase();
        } catch (Throwable ignored) {
        }

        String manufacturer = "unknown";
        try {
            String value = android.os.Build.MANUFACTURER;
            if (!TextUtils.isEmpty(value))
                manufacturer = value.toLowerCase();
        } catch (Throwable ignored) {
        }
        if (matchesBrand(brand, HUAWEI, manufacturer)) {
            romInfo.name = HUAWEI[0];

            // readSystemProperty never returns null or empty, so split is always safe. A value
            // such as "EmotionUI_9.1" yields "9.1"; a value with no underscore is kept whole.
            String version = readSystemProperty("ro.build.version.emui");
            String[] info = version.split("_");
            if (info.length > 1) {
                romInfo.version = info[1];
            } else {
                romInfo.version = version;
            }
            return romInfo;
        }

        if (matchesBrand(brand, VIVO, manufacturer)) {
            romInfo.name = VIVO[0];
            romInfo.version = readSystemProperty("ro.vivo.os.build.display.id");
            return romInfo;
        }

        if (matchesBrand(brand, XIAOMI, manufacturer)) {
            romInfo.name = XIAOMI[0];
            romInfo.version = readSystemProperty("ro.build.version.incremental");
            return romInfo;
        }

        if (matchesBrand(brand, OPPO, manufacturer)) {
            romInfo.name = OPPO[0];
            romInfo.version = readSystemProperty("ro.build.version.opporom");
            return romInfo;
        }

        if (matchesBrand(brand, LETV, manufacturer)) {
            romInfo.name = LETV[0];
            romInfo.version = readSystemProperty("ro.letv.release.version");
            return romInfo;
        }

        if (matchesBrand(brand, QIKU, manufacturer)) {
            romInfo.name = QIKU[0];
            romInfo.version = readSystemProperty("ro.build.uiversion");
            return romInfo;
        }

        if (matchesBrand(brand, ZTE, manufacturer)) {
            romInfo.name = ZTE[0];
            romInfo.version = readSystemProperty("ro.build.MiFavor_version");
            return romInfo;
        }

        if (matchesBrand(brand, ONEPLUS, manufacturer)) {
            romInfo.name = ONEPLUS[0];
            romInfo.version = readSystemProperty("ro.rom.version");
            return romInfo;
        }

        if (matchesBrand(brand, NUBIA, manufacturer)) {
            romInfo.name = NUBIA[0];
            romInfo.version = readSystemProperty("ro.build.rom.id");
            return romInfo;
        }

        // The remaining vendors get a name only, and their version is filled in after the chain.
        if (matchesBrand(brand, COOLPAD, manufacturer)) {
            romInfo.name = COOLPAD[0];
        } else if (matchesBrand(brand, LG, manufacturer)) {
            romInfo.name = LG[0];
        } else if (matchesBrand(brand, GOOGLE, manufacturer)) {
            romInfo.name = GOOGLE[0];
        } else if (matchesBrand(brand, SAMSUNG, manufacturer)) {
            romInfo.name = SAMSUNG[0];
        } else if (matchesBrand(brand, MEIZU, manufacturer)) {
            romInfo.name = MEIZU[0];
        } else if (matchesBrand(brand, LENOVO, manufacturer)) {
            romInfo.name = LENOVO[0];
        } else if (matchesBrand(brand, SMARTISAN, manufacturer)) {
            romInfo.name = SMARTISAN[0];
        } else if (matchesBrand(brand, HTC, manufacturer)) {
            romInfo.name = HTC[0];
        } else if (matchesBrand(brand, SONY, manufacturer)) {
            romInfo.name = SONY[0];
        } else if (matchesBrand(brand, GIONEE, manufacturer)) {
            romInfo.name = GIONEE[0];
        } else if (matchesBrand(brand, MOTOROLA, manufacturer)) {
            romInfo.name = MOTOROLA[0];
        } else {
            // With no match, the name is the lower-cased manufacturer, or "unknown".
            romInfo.name = manufacturer;
        }

        // An empty property name skips every property lookup, so this gives the lower-cased
        // Build.DISPLAY, or "unknown" if that is empty.
        romInfo.version = readSystemProperty("");

        return romInfo;
    }

    /**
     * Returns true if any keyword appears as a substring of brand or of manufacturer. An empty
     * keyword array returns false.
     */
    public static boolean matchesBrand(String brand, String[] brands, String manufacturer) {
        for (String item : brands) {
            if (brand.contains(item) || manufacturer.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static String readSystemProperty(String propName) {
        String line = "";
        if (!TextUtils.isEmpty(propName)) {
            String line2 = null;
            // Leaving the labelled block with break keeps the line getprop printed. Otherwise line
            // is reset to "" when getprop printed nothing or an IOException was thrown.
            like:
            {
                BufferedReader input = null;
                try {
                    java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
                    input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                    line = input.readLine();
                    if (line != null) {
                        break like;
                    }
                    line2 = "";
                } catch (IOException ex) {
                    line2 = "";
                } finally {
                    // The reader is closed even when reading fails; an exception during close is
                    // ignored.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                        }
                    }
                }
                line = line2;
            }
            // If getprop gave nothing, the build.prop file is loaded as Java Properties. Any
            // failure leaves prop as "".
            if (TextUtils.isEmpty(line)) {
                String prop = "";
                try {
                    prop = "";
                    Properties p = new Properties();
                    p.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                    prop = p.getProperty(propName, "");
                } catch (Exception e) {
                }
                // Reflection on SystemProperties.get is tried only when build.prop gave nothing
                // and the API level is below 28. At API 28 or above, line takes prop even if it is
                // empty, leaving the Build.DISPLAY fallback below to supply a value.
                if (TextUtils.isEmpty(prop) && Build.VERSION.SDK_INT < 28) {
                    prop = "";
                    try {
                        Class<?> clazz = Class.forName("android.os.SystemProperties");
                        Method method = clazz.getMethod("get", String.class, String.class);
                        line = (String) (method.invoke(clazz, propName, ""));
                    } catch (Exception e) {
                    }
                } else {
                    line = prop;
                }
            }
        }
        // The literal "unknown" is treated the same as an empty result and is replaced by
        // Build.DISPLAY when that is non-empty.
        if (TextUtils.isEmpty(line) || line.equals("unknown")) {
            try {
                String mBuildID = android.os.Build.DISPLAY;
                if (!TextUtils.isEmpty(mBuildID))
                    line = mBuildID.toLowerCase();
            } catch (Throwable ignored) {
            }
        }
        // This last step guarantees a non-empty result, so callers never need a null or empty
        // check.
        if (TextUtils.isEmpty(line))
            line = "unknown";
        return line;

    }
}
