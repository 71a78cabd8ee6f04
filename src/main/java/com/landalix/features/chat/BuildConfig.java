package com.landalix.features.chat;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final boolean ENABLE_DEBUG_LOGGING = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.landalix.features.chat";
}
