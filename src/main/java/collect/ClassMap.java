package collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Made-up name for the map of class-name keys that Dagger builds for Hilt (keys are class names). */
public final class ClassMap extends HashMap<String, Object> {
    public static final Map EMPTY = Collections.emptyMap();
}
