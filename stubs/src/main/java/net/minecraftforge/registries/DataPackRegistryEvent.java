// Stand-in for Forge's datapack registry event. REGISTRIES serves the runner and data providers.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DataPackRegistryEvent {
    public static class NewRegistry {
        public static final Map<ResourceKey<?>, Codec<?>> REGISTRIES = new LinkedHashMap<>();

        /**
         * networkCodec is ignored; Forge syncs clients with it.
         */
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) { REGISTRIES.put(key, codec); }
    }
}
