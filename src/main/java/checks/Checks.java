package checks;

/** Made-up name for the size check of Guava's collection builders (CollectPreconditions.checkNonnegative, which Guava keeps package-private). */
public final class Checks {
    private Checks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
