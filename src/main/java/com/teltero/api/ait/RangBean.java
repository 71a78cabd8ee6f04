package com.teltero.api.ait;

/**
 * The place of an inserted item (a mention) in a text, from its first character up to, not
 * including, {@code to}.
 */
public class RangBean {
    private int from;
    private int to;

    public RangBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /** Moves the range by {@code offset} characters (text inserted or deleted before it). */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }
}
