/*
 * Pulls the recognized text out of one dictation result in JSON.
 */
package lib.app.shared.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognitionParser {
    /** The dictation JSON's text: the first candidate word of each "ws" entry, joined. */
    public static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Only candidate 0 is used, so with the candidates 今天 and 惊天 the word taken is 今天.
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // On bad JSON, words appended before the error are kept; input that is not JSON at all
            // gives an empty string.
            e.printStackTrace();
        }
        return text.toString();
    }
}
