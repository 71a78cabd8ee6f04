package collect;

import java.util.Collections;
import java.util.Set;

/** Made-up name for Dagger's empty multibound set. */
public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();

    private EmptySets() {
    }
}
