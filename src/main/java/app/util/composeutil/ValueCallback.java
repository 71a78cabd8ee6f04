package app.util.composeutil;

/** Made-up name for kotlin.jvm.functions.Function1. */
public interface ValueCallback<T> extends kotlin.jvm.functions.Function1<T, kotlin.Unit> {}
