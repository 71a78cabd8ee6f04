package com.teltero.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean ISDEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.teltero.api";
  public static final String BUILD_TYPE = "release";
  public static final String RUN_ENV = "pro";
  public static final String CHANNEL = "online";
  public static final String STRIPE_STATUS = "false";
  public static final String APP_NAME = "chatapp";
  public static final String BASE_URL="https://api3.chatapp.example";
  public static final String BASE_SOCKET="https://wss3.chatapp.example";
  public static final String PACKEGE="com.landalix.ai";
  public static final String ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN";
}
