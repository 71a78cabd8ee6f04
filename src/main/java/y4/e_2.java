package y4;

/** Made-up name for a two-argument Kotlin function (kotlin.jvm.functions.Function2), e.g. @Composable (Composer, Int) lambdas. */
public interface e_2 extends kotlin.jvm.functions.Function2 {}
