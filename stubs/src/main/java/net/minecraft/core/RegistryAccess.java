// Stand-in for Mojang's registry access. BUILT_IN (built-in registries), registry, register, holder serve the runner.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();
    private final Map<ResourceKey<?>, Map<ResourceLocation, ?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Map<ResourceLocation, Holder.Reference<T>> registry(ResourceKey<? extends Registry<? extends T>> key) {
        // An unknown key yields a new empty registry; the game's registry(key) returns an empty
        // Optional instead.
        return (Map<ResourceLocation, Holder.Reference<T>>) registries.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    public <T> Holder.Reference<T> register(ResourceKey<? extends Registry<T>> key, String id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, new ResourceLocation(id)), value);
        registry(key).put(holder.key.m_135782_(), holder);
        return holder;
    }

    public <T> Holder.Reference<T> holder(ResourceKey<? extends Registry<T>> key, String id) {
        return Objects.requireNonNull(this.<T>registry(key).get(new ResourceLocation(id)), id);
    }

    public <T> HolderLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key) { return () -> this.<T>registry(key).values().stream(); }
}
