package composeutil;

/** Made-up name for kotlin.jvm.functions.Function2. */
public interface PairCallback extends kotlin.jvm.functions.Function2 {}
