package com.teltero.api.ait;

/**
 * A user mentioned ("@name") in a text, with where the mention stands in it.
 */
public class AtBean {
    private final String userId;
    private final String userName;
    private final int start;
    private final int end;

    public AtBean(String userId, String userName, int start, int end) {
        this.userId = userId;
        this.userName = userName;
        this.start = start;
        this.end = end;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
