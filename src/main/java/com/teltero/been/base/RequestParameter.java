package com.teltero.been.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Body parameters of one request, collected by name.
 */
public class RequestParameter {
    private final Map<String, Object> bodyParams = new HashMap<>();

    public void addBodyParameter(String name, Object value) {
        bodyParams.put(name, value);
    }

    public Map<String, Object> getBodyParams() {
        return bodyParams;
    }
}
