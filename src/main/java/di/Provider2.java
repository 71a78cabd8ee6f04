package di;

/** Made-up name for a Dagger factory (dagger.internal.Factory). */
public interface Provider2<T> extends dagger.internal.Factory<T> {}
