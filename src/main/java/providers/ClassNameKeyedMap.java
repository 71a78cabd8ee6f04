package providers;

import dagger.internal.LazyClassKeyMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Made-up name for dagger.internal.LazyClassKeyMap: a map keyed by class, stored under class names. */
public final class ClassNameKeyedMap extends AbstractMap {
    private final Map delegate;

    public ClassNameKeyedMap(Map<String, ?> byClassName) {
        this.delegate = LazyClassKeyMap.of(byClassName);
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set entrySet() {
        return delegate.entrySet();
    }
}
