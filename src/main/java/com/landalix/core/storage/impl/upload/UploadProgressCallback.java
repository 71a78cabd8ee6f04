/*
 * Progress callback that casts its argument to Float, passes it to ignoreProgress on the
 * upload-with-progress class and returns that result.
 */
package com.landalix.core.storage.impl.upload;

import kotlin.jvm.functions.Function1;

public final class UploadProgressCallback implements Function1 {
  @Override
  public final Object invoke(Object p) {
    return DefaultFileUploadService$uploadFileWithProgress$1.ignoreProgress((Float)p);
  }
}
