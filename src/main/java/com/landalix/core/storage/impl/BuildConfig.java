package com.landalix.core.storage.impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.landalix.core.storage.impl";

  public static final String BUILD_TYPE = "release";

  public static final boolean ENABLE_DB_LOGGING = false;

  public static final String DATABASE_NAME = "siya_database";

  public static final int DATABASE_VERSION = 1;

  public static final boolean ENABLE_ENCRYPTION = true;
}
