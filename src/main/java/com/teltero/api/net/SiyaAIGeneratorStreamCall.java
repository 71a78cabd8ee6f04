/*
 * Holds the process-wide registry of generation callbacks keyed by tag, filled by the stream
 * constructors and read back on the UI thread.
 */
package com.teltero.api.net;

import java.util.HashMap;

public class SiyaAIGeneratorStreamCall {
    static HashMap<String, SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall> hashMap = new HashMap<>();

    /**
     * Removes every registered callback, after which pending UI posts for any tag find nothing and
     * do nothing.
     */
    public static void clear() {
        SiyaAIGeneratorStreamCall.hashMap.clear();
    }

    public static HashMap<String, SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall> getHashMap() {
        // The map can be null only after setHashMap(null), and a fresh empty map is created lazily
        // in that case.
        if (SiyaAIGeneratorStreamCall.hashMap == null) {
            SiyaAIGeneratorStreamCall.hashMap = new HashMap<>();
        }
        return SiyaAIGeneratorStreamCall.hashMap;
    }

    public static void setHashMap(HashMap<String, SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall> hashMap) {
        SiyaAIGeneratorStreamCall.hashMap = hashMap;
    }
}
