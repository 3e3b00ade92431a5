package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the iFlytek dictation recognizer, which needs a microphone and the iFlytek service.
 * The "speech" is the text file that the system property "iat.input" names, one utterance a line,
 * words split by spaces. Each listening session takes the next utterance, 1 s after it starts, and
 * gives it as one final result in the service's JSON with "sn" 1. An empty line, or no line left, ends
 * the session with an error.
 */
public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private List<String> utterances;
    private int next;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.handler.post(() -> listener.onInit(0));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            // Values are stored but never read, so engine, language and timeout settings change
            // nothing here, unlike the iFlytek recognizer, which applies them.
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> listen(listener), 1000);
        return 0;
    }

    private void listen(RecognizerListener listener) {
        String utterance = nextUtterance();
        if (utterance == null || utterance.isEmpty()) {
            listener.onError(new SpeechError(10118, "您好像没有说话哦"));
            return;
        }
        listener.onBeginOfSpeech();
        // Only one final result arrives and onVolumeChanged and onEvent are never called, where
        // the live recognizer reports volume while recording and can send several results before
        // the last.
        listener.onResult(new RecognizerResult(toResultJson(utterance)), true);
        listener.onEndOfSpeech();
    }

    private String nextUtterance() {
        if (utterances == null) {
            utterances = new ArrayList<>();
            String path = System.getProperty("iat.input");
            try {
                if (path != null) {
                    for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                        utterances.add(line.trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return next < utterances.size() ? utterances.get(next++) : null;
    }

    private static String toResultJson(String utterance) {
        try {
            JSONArray ws = new JSONArray();
            for (String word : utterance.split("\\s+")) {
                JSONObject cw = new JSONObject().put("w", word).put("sc", 0);
                ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw)));
            }
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the pending session so no result or error follows, unlike iFlytek's stopListening,
     * which ends recording and still delivers the result.
     */
    public void stopListening() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopListening();
    }
}
