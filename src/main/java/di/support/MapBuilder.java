package di.support;

import java.util.Collections;
import java.util.Map;

/**
 * A fluent builder for an unmodifiable {@link Map}.
 *
 * <p>{@link #build()} returns an unmodifiable view of the entries put into this builder.
 */
public final class MapBuilder<K, V> {
    private final Map<K, V> map;

    /** Creates a new builder for the given number of entries. */
    public static <K, V> MapBuilder<K, V> create(int size) {
        return new MapBuilder<>(size);
    }

    private MapBuilder(int size) {
        this.map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public Map<K, V> build() {
        // An empty builder returns the shared empty map instead of a view.
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        // This is a view, not a copy, so later put calls show through maps already built.
        return Collections.unmodifiableMap(map);
    }

    public MapBuilder<K, V> put(K k, V v) {
        map.put(k, v);
        return this;
    }
}
