package collect;

/** Made-up name for dagger.internal.MapBuilder, building a {@link ClassMap}. */
public final class MapBuilder {
    private final ClassMap map = new ClassMap();

    public MapBuilder(int size) {
    }

    public MapBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public ClassMap build() {
        return map;
    }
}
