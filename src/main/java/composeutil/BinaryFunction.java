package composeutil;

/** Made-up name for kotlin.jvm.functions.Function2. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {}
