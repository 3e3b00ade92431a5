/*
 * Maps the nested JSON of a translation reply. The app reads only
 * getData().getResult().getTrans_result().getDst().
 */
package com.vr9.cv62.tvl.bean;

/** The translation service's answer: data.result.trans_result holds the source and the result. */
public class TranslatorData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        /**
         * Named after the trans_result key of the reply.
         */
        private TransResult trans_result;

        public TransResult getTrans_result() {
            return trans_result;
        }
    }

    public static class TransResult {
        /**
         * The translated text that TextTranslatorInfoActivity shows and saves.
         */
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
