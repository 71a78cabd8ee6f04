/*
 * Shares one stateless factory object, yet each get builds a new DataBaseHelper, so reuse depends
 * on a caller such as DoubleCheck caching the result.
 */
package com.teltero.api.dagger.helper;

import javax.inject.Provider;

public final class DataBaseHelper_Factory implements Provider<DataBaseHelper> {
  private static final DataBaseHelper_Factory INSTANCE = new DataBaseHelper_Factory();

  public static DataBaseHelper_Factory create() {
    return INSTANCE;
  }

  public static DataBaseHelper newDataBaseHelper() {
    return new DataBaseHelper();
  }

  @Override
  public DataBaseHelper get() {
    return newDataBaseHelper();
  }
}
