/*
 * Holds the parsed notification list in one static slot. Whoever parses it sets the slot, and any
 * code reads it through getInstance.
 */
package com.vr9.cv62.tvl.bean;

import java.util.List;

/**
 * The reminder notifications of the config's "notifyLocalJson":
 * {"list":[{"title":..,"content":..,"url":..}]}. getInstance() is null until it has been parsed.
 */
public class NotifyContentDataBean {
    /**
     * Shared across the process. setInstance replaces it, and null clears it.
     */
    private static NotifyContentDataBean instance;

    /**
     * Filled only by parsing, since the class never sets it, so it stays null when the JSON has no
     * list.
     */
    private List<Content> list;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static void setInstance(NotifyContentDataBean bean) {
        instance = bean;
    }

    public List<Content> getList() {
        return list;
    }

    /**
     * One notification entry, whose fields are only read.
     */
    public static class Content {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
