package kotlinshim;

/** Made-up name for kotlin.jvm.functions.Function0. */
public interface ActionCallback extends kotlin.jvm.functions.Function0 {}
