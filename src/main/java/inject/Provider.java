package inject;

/** Made-up name for a Dagger factory (dagger.internal.Factory). */
public interface Provider<T> extends dagger.internal.Factory<T> {}
