/*
 * Remembers configs in a set with weak keys, so registering a config does not keep it alive, and
 * its entry disappears once the config is collected.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.config.AppConfig;

/**
 * Configs that asked for batch upload themselves.
 */
public final class ConfigRegistry {

    private static final Set<AppConfig> configs =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<AppConfig, Boolean>()));

    private ConfigRegistry() {
    }

    public static void register(AppConfig config) {
        configs.add(config);
    }

    public static boolean contains(AppConfig config) {
        return configs.contains(config);
    }
}
