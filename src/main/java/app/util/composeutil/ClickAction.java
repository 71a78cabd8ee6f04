package app.util.composeutil;

/** Made-up name for kotlin.jvm.functions.Function0. */
public interface ClickAction extends kotlin.jvm.functions.Function0<kotlin.Unit> {}
