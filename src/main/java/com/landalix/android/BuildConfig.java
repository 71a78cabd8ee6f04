package com.landalix.android;

public final class BuildConfig {
    public static final String API_BASE_URL = "https://api.app.example/api/";
    public static final String APPLICATION_ID = "com.example.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean ENABLE_MOCK_DATA = false;
    public static final String ENVIRONMENT = "prod";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 20260118;
    public static final String VERSION_NAME = "2.1.1";
}
