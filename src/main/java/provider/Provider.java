package provider;

/** Made-up name for a Dagger provider/factory (dagger.internal.Factory). */
public interface Provider<T> extends dagger.internal.Factory<T> {}
