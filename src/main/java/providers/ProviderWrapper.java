package providers;

import dagger.internal.DoubleCheck;

/** Made-up name for dagger.internal.DoubleCheck.provider: a scoped (created once) provider. */
public final class ProviderWrapper {
    private ProviderWrapper() {
    }

    public static <T> ComponentProvider<T> wrap(ComponentProvider<T> provider) {
        dagger.internal.Provider<T> scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
