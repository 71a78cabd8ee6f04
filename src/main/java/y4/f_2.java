package y4;

/** Made-up name for a three-argument Kotlin function (kotlin.jvm.functions.Function3). */
public interface f_2 extends kotlin.jvm.functions.Function3 {}
