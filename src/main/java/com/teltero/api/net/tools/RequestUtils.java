package com.teltero.api.net.tools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of requests: the query parameters of a path and file parts of uploads.
 */
public class RequestUtils {

    /**
     * The query parameters sent with {@code path}: the request's own ones.
     */
    public static Map<String, Object> getQueryParams(String path, Map<String, Object> params) {
        return new HashMap<>(params);
    }

    /**
     * A multipart form part holding the file at {@code filePath}.
     */
    public static MultipartBody.Part getPart(String name, String mediaType, String filePath) {
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, MediaType.parse(mediaType)));
    }
}
