package com.teltero.api.dagger.helper;

import javax.inject.Provider;

/**
 * Single shared factory object whose get builds a new HttpHelper on every call. A single helper
 * per app comes from DoubleCheck in DaggerAppComponent.
 */
public final class HttpHelper_Factory implements Provider<HttpHelper> {
  private static final HttpHelper_Factory INSTANCE = new HttpHelper_Factory();

  public static HttpHelper_Factory create() {
    return INSTANCE;
  }

  public static HttpHelper newHttpHelper() {
    return new HttpHelper();
  }

  @Override
  public HttpHelper get() {
    return newHttpHelper();
  }
}
