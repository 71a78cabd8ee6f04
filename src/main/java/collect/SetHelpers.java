package collect;

import dagger.internal.SetBuilder;
import java.util.Set;

/** Made-up name for Dagger's multibound-set construction (dagger.internal.SetBuilder). */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static Set construct(int size, Object... items) {
        SetBuilder<Object> builder = SetBuilder.newSetBuilder(size);
        for (Object item : items) {
            builder.add(item);
        }
        return builder.build();
    }
}
