/*
 * Decides whether a device is listed for a 30 fps setting by looking up an
 * Android-release-plus-model key in a whitelist parsed from an embedded config string. The
 * whitelist and an OS version list are each parsed once, during class initialization, from fixed
 * comma and colon positions in that string. isDeviceMatched compares its arguments only against
 * the whitelist.
 */
package com.media.atkit.utils;

import com.blankj.utilcode.util.LogUtils;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class Fps30WhiteUtils {
    /**
     * Adjacent literals are joined at compile time, so line breaks that fall inside entries such
     * as andr8-vivo.vivo Y83A do not split them.
     */
    private static final String CONFIG_TEXT = "- HMRTC-MaxFps-V1: enable:1,fps:30,os_ver_list:andr4|andr5|" +
            "andr6|andr7|andr8,white_list:andr8-vivo.V1818A|andr8-vivo.V1818CA|andr8-vivo.vivo X20A|andr8-vivo" +
            ".vivo Y83A|andr8-vivo.vivo Y71A|andr8-OPPO.PBAM00|andr8-OPPO.PBBM30|andr8-HUAWEI.DUB-AL00|andr8" +
            "-OPPO.PBAT00|andr8-OPPO.OPPO R11|andr8-vivo.vivo X9s|andr7-vivo.vivo X9|andr7-OPPO.OPPO A83|andr7" +
            "-OPPO.OPPO A83t|andr7-vivo.vivo X9Plus|andr7-vivo.vivo Y66i A|andr7-OPPO.OPPO A73|andr7-vivo.vivo" +
            " Y75A|andr7-vivo.vivo Y79A|andr7-vivo.vivo X9L|andr7-vivo.vivo X9i|andr7-OPPO.OPPO A77|andr7-vivo." +
            "vivo Y66i|andr7-Meizu.M6 Note|andr7-Xiaomi.MI MAX 2|andr7-OPPO.OPPO A73t|andr7-xiaomi.Redmi Note 5" +
            "A|andr7-HUAWEI.SLA-AL00|andr7-OPPO.OPPO A77t|andr7-vivo.vivo Y79|andr7-HUAWEI.HUAWEI CAZ-AL10|andr" +
            "7-HONOR.DLI-AL10|andr7-Meizu.M5 Note|andr7-vivo.V1916A|andr7-OPPO.OPPO A79|andr7-HUAWEI.HUAWEI MLA" +
            "-AL10";
    /**
     * Comma segment 3 is white_list:..., and the text after its colon splits on | into entries;
     * adding a comma or colon earlier in the config shifts these fixed indices.
     */
    private static final List<String> WHITE_LIST =
            Arrays.asList(CONFIG_TEXT.split(",")[3].split(":")[1].trim().split("\\|"));

    /**
     * Segment 2 is parsed the same way and yields andr4 through andr8.
     */
    private static final List<String> OS_VER_LIST =
            Arrays.asList(CONFIG_TEXT.split(",")[2].split(":")[1].trim().split("\\|"));

    /**
     * 判定当前机型是否在白名单中
     *
     * @param osVersion 安卓版本
     * @param deviceModel 机型
     * @return 是否满足机型条件
     */
    public static boolean isDeviceMatched(String osVersion, String deviceModel) {
        // Logs at error level on every call, whatever the outcome.
        LogUtils.e("isDeviceMatched osVersion: " + osVersion + ". deviceModel: " + deviceModel);
        // Both branches give the same answer; streams are used only from API 24 on, with a plain
        // loop below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Case-insensitive whole-entry test against osVersion + "-" + deviceModel, so both the
            // Android release and the exact model must be listed.
            return WHITE_LIST.stream().anyMatch(item -> item.equalsIgnoreCase(osVersion + "-" + deviceModel));
        } else {
            for (String item : WHITE_LIST) {
                // Example: osVersion andr7 with deviceModel xiaomi.Redmi Note 5A forms
                // andr7-xiaomi.Redmi Note 5A and matches.
                if (item.equalsIgnoreCase(osVersion + "-" + deviceModel)) {
                    return true;
                }
            }
            // Also reached for null inputs, which concatenate to text such as null-null and match
            // no entry.
            return false;
        }
    }

}
