/*
 * Holds a greeting and an overview string, which Gson reads under the keys greeting and overview
 * named by @SerializedName.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

public class ChatLoopOverviewEntity {
    @SerializedName("greeting")
    private String greeting;
    @SerializedName("overview")
    private String overview;

    public String getGreeting() {
        return greeting;
    }

    public String getOverview() {
        return overview;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }
}
