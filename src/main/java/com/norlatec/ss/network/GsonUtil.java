/*
 * Turns any object into JSON with one shared Gson instance, which can serve concurrent callers
 * because Gson is thread-safe.
 */
package com.norlatec.ss.network;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }
}
