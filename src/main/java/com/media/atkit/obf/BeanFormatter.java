/*
 * One eager instance holds a single Gson, which every format call reuses to turn any object into
 * JSON text.
 */
package com.media.atkit.obf;

import com.google.gson.Gson;

/**
 * Formats a bean as JSON for logs.
 */
public class BeanFormatter {
    private static final BeanFormatter INSTANCE = new BeanFormatter();
    private final Gson gson = new Gson();

    public static BeanFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Object bean) {
        return gson.toJson(bean);
    }
}
