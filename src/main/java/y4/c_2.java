package y4;

/** Made-up name for a one-argument Kotlin function (kotlin.jvm.functions.Function1). */
public interface c_2 extends kotlin.jvm.functions.Function1 {}
