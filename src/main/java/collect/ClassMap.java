package collect;

import java.util.HashMap;

/** Made-up name for the map of class-name keys that Dagger builds for Hilt (keys are class names). */
public final class ClassMap extends HashMap<String, Object> {
    public static final ClassMap EMPTY = new ClassMap();
}
