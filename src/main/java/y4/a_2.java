package y4;

/** Made-up name for a no-argument Kotlin function (kotlin.jvm.functions.Function0). */
public interface a_2 extends kotlin.jvm.functions.Function0 {}
