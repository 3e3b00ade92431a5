/*
 * Immutable pair of a code and a payload posted on the event bus; receivers switch on the code and
 * cast the data themselves.
 */
package com.vr9.cv62.tvl.util.event;

/**
 * An EventBus message. Codes: 1 ads initialised, 2 app back in the foreground, 3 app in the
 * background, 4 translation history changed.
 */
public class MessageEvent {
    private final int code;
    /**
     * Untyped, and the constructor accepts null.
     */
    private final Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
