package com.midevio.phonemannager.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Lenient reads from Gson trees.
 */
public class GsonUtils {

    private GsonUtils() {
    }

    /**
     * The value of key as a string: primitives give their text ("12" for 12, "true"), objects
     * and arrays their JSON. A missing key, a JSON null or a null object gives null.
     */
    public static String getStringFromJson(JsonObject jsonObject, String key) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return null;
        }
        JsonElement element = jsonObject.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
