package composeutil;

/** Made-up name for kotlin.jvm.functions.Function1. */
public interface ValueCallback extends kotlin.jvm.functions.Function1 {}
