package providers;

/** Made-up name for dagger.internal.Provider, the type of a component's binding providers. */
public interface ComponentProvider<T> extends dagger.internal.Provider<T> {
}
