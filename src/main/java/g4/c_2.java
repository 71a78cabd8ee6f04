package g4;

/** Made-up name for a Dagger factory (dagger.internal.Factory). */
public interface c_2 extends dagger.internal.Factory {}
