/*
 * A LitePal row for one translation. TextTranslatorInfoActivity writes these rows, and
 * TranslatorHistoryAdapter shows them.
 */
package com.vr9.cv62.tvl.bean;

import org.litepal.LitePalSupport;

/** One saved translation: the two language names and the two texts. */
public class TranslatorHistoryData extends LitePalSupport {
    private String fromLanguageName;
    private String toLanguageName;
    private String fromText;
    private String toText;

    /**
     * The no-argument constructor lets LitePal create objects when reading rows back.
     */
    public TranslatorHistoryData() {
    }

    /**
     * Only fills the fields. Nothing is stored until save() from LitePalSupport is called.
     */
    public TranslatorHistoryData(String fromLanguageName, String toLanguageName, String fromText, String toText) {
        this.fromLanguageName = fromLanguageName;
        this.toLanguageName = toLanguageName;
        this.fromText = fromText;
        this.toText = toText;
    }

    public String getFromLanguageName() {
        return fromLanguageName;
    }

    public String getToLanguageName() {
        return toLanguageName;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }
}
