package com.landalix.core.storage.impl.upload;

import y4.c_2;

/**
 * Forwards every progress value to ignoreProgress; a non-Float argument fails the cast.
 */
public final class UploadProgressCallback implements c_2 {
  @Override
  public final Object invoke(Object p) {
    return DefaultFileUploadService$uploadFileWithProgress$1.ignoreProgress((Float)p);
  }
}
