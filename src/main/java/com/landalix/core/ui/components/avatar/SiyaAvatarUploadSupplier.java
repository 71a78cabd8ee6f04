/*
 * Function0 that, when invoked, calls one of three SiyaAvatarUploadKt functions on the captured
 * launcher and returns that call's result. The selector fixed at construction picks the function.
 */
package com.landalix.core.ui.components.avatar;

import f.l;

import kotlin.jvm.functions.Function0;

// No-argument action on the image picker launcher; the action is chosen by selector.
public final class SiyaAvatarUploadSupplier implements Function0 {

  public final int selector;

  public final l launcher;

  public SiyaAvatarUploadSupplier(l launcher, int selector) {
    this.selector = selector;
    this.launcher = launcher;
  }

  @Override
  public final Object invoke() {
    // 0 picks the outer setter and 1 the inner one. Any other value uses the secondary setter.
    switch (selector) {
      case 0: return SiyaAvatarUploadKt.setImagePickerTypeOuter(launcher);
      case 1: return SiyaAvatarUploadKt.setImagePickerTypeInner(launcher);
      default: return SiyaAvatarUploadKt.setImagePickerTypeSecondary(launcher);
    }
  }
}
