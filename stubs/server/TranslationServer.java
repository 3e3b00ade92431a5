package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the online translation service: a small HTTP server on this machine.
 * GET /translate?q=TEXT&from=cn&to=en answers {"data":{"result":{"trans_result":{"src":..,"dst":..}}}}.
 * Between cn and en it translates word by word from a small glossary, the longest entry first;
 * unknown words and every other language pair are kept as they are.
 */
public class TranslationServer {
    private static final String[][] GLOSSARY = {
            {"你好", "hello"}, {"谢谢", "thank you"}, {"早上好", "good morning"}, {"晚上好", "good evening"},
            {"再见", "goodbye"}, {"多少钱", "how much"}, {"我", "I"}, {"爱", "love"}, {"你", "you"},
            {"好", "good"}, {"朋友", "friend"}};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/translate", TranslationServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String src = query.getOrDefault("q", "");
        Map<String, Object> transResult = Map.of("src", src,
                "dst", translate(src, query.get("from"), query.get("to")));
        byte[] body = new Gson().toJson(Map.of("data", Map.of("result", Map.of("trans_result", transResult))))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String translate(String text, String from, String to) {
        int source;
        if ("cn".equals(from) && "en".equals(to)) {
            source = 0;
        } else if ("en".equals(from) && "cn".equals(to)) {
            source = 1;
        } else {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] match = null;
            for (String[] entry : GLOSSARY) {
                String word = entry[source];
                int endOfWord = i + word.length();
                boolean wholeWord = source == 0 || endOfWord == text.length() || !Character.isLetter(text.charAt(endOfWord));
                if (text.regionMatches(true, i, word, 0, word.length()) && wholeWord
                        && (match == null || word.length() > match[source].length())) {
                    match = entry;
                }
            }
            if (match == null) {
                out.append(text.charAt(i++));
                continue;
            }
            String word = match[1 - source];
            if (source == 0 && out.length() > 0 && Character.isLetter(out.charAt(out.length() - 1))) {
                out.append(' ');
            }
            out.append(word);
            i += match[source].length();
        }
        return out.toString();
    }
}
