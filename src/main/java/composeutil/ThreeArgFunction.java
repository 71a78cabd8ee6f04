package composeutil;

/** Made-up name for kotlin.jvm.functions.Function3. */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3 {}
