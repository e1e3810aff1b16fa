// Stand-in for Minecraft's net.minecraft.core.Registry: ids to values and back, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    @Nullable private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Rejects only a repeated id; Minecraft's registry also rejects a value that is already
     * registered, which here just takes the new id for getKey.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    /** Unregistered values report the default key (minecraft:air for blocks and items), else null. */
    public ResourceLocation getKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null ? id : defaultKey;
    }

    @Nullable public T get(ResourceLocation id) {
        T value = byId.get(id);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override public java.util.Iterator<T> iterator() { return byId.values().iterator(); }
}
