package com.bafenyi.zh.bafenyilib.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the bafenyi remote configuration: the parameters are the members of the JSON object
 * in the file that the system property "bfy.config" names. Without that file every key gives its
 * default.
 */
public class BFYConfig {
    public static JSONObject params() {
        String path = System.getProperty("bfy.config");
        try {
            if (path != null && new File(path).isFile()) {
                return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException | JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return params().optString(key, defValue);
    }

    /** Whether the user is in a city where ads are restricted ("tenseCity" in the file). */
    public static boolean getTenseCity() {
        return params().optBoolean("tenseCity", false);
    }
}
