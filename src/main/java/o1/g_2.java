package o1;

/** Made-up name for Dagger's null checks (dagger.internal.Preconditions); g() is checkNotNullFromProvides. */
public final class g_2 {
    private g_2() {
    }

    public static <T> T g(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
