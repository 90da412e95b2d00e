// Stand-in for the com.jaydenxiao.common utilities (not served here): JSON over Gson.
package com.jaydenxiao.common.commonutils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** null for a null or empty text. */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
