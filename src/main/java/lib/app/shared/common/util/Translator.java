/*
 * Sends the text with source and target codes as a GET query and maps the JSON reply to
 * TranslatorData with Gson. The callback runs on the calling thread.
 */
package lib.app.shared.common.util;

import com.google.gson.Gson;
import com.vr9.cv62.tvl.bean.TranslatorData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Client of the translation service, whose address is the system property "translator.url". It
 * blocks, so it is called off the main thread.
 */
public class Translator {

    public interface Callback {
        void onTranslated(TranslatorData translatorData);
    }

    /** Hands the callback the answer, or null when the service fails or answers without a result. */
    public static void translate(String text, String from, String to, Callback callback) {
        TranslatorData data;
        try {
            URL url = new URL(System.getProperty("translator.url", "http://localhost:8089/translate")
                    + "?q=" + URLEncoder.encode(text, "UTF-8") + "&from=" + from + "&to=" + to);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect and read each wait at most 5 s, so an unreachable service ends in a null
            // result instead of a hang.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                data = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), TranslatorData.class);
            }
            // A missing level in the reply throws here, and the catch turns that into null as
            // well.
            if (data.getData().getResult().getTrans_result().getDst() == null) {
                data = null;
            }
        } catch (Exception e) {
            data = null;
        }
        callback.onTranslated(data);
    }
}
