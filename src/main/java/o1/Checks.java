package o1;

/** Made-up name for Dagger's null checks (dagger.internal.Preconditions); it hands each call on. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
