/*
 * Holds one banner page: an image resource that BannerImageAdapter shows, plus a title and
 * content.
 */
package com.vr9.cv62.tvl.bean;

public class FragmentC7Banner {
    /**
     * A drawable resource id that is passed to setImageResource.
     */
    private int src;
    private String title;
    private String content;

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
