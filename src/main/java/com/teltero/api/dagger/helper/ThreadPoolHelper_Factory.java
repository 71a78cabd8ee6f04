package com.teltero.api.dagger.helper;

import javax.inject.Provider;

/**
 * Single shared factory object that builds a new ThreadPoolHelper on each get. DaggerAppComponent
 * wraps it in DoubleCheck so the first helper is kept.
 */
public final class ThreadPoolHelper_Factory implements Provider<ThreadPoolHelper> {
  private static final ThreadPoolHelper_Factory INSTANCE = new ThreadPoolHelper_Factory();

  public static ThreadPoolHelper_Factory create() {
    return INSTANCE;
  }

  public static ThreadPoolHelper newThreadPoolHelper() {
    return new ThreadPoolHelper();
  }

  @Override
  public ThreadPoolHelper get() {
    return newThreadPoolHelper();
  }
}
