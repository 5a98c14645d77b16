// Stand-in for Forge's datapack entries provider, writing data/NS/RNS/RPATH/NAME.json.
package net.minecraftforge.common.data;

import com.mojang.serialization.Codec;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.DataPackRegistryEvent;

public record DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
        RegistrySetBuilder registries, Set<String> modIds) implements DataProvider {
    @SuppressWarnings("unchecked")
    public void m_213708_() throws IOException {
        for (ResourceKey<?> registry : registries.entries.keySet()) {
            Map<ResourceKey<Object>, Object> entries = new LinkedHashMap<>();
            ((RegistrySetBuilder.RegistryBootstrap<Object>) registries.entries.get(registry)).m_254860_(entries::put);
            Codec<Object> codec = (Codec<Object>) DataPackRegistryEvent.NewRegistry.REGISTRIES.get(registry);
            for (ResourceKey<Object> key : entries.keySet()) {
                if (modIds.contains(key.m_135782_().m_135827_())) {
                    // The folder always keeps the registry's namespace, as in minecraft/item,
                    // where Forge drops it for minecraft registries.
                    output.write(key.m_135782_(), registry.m_135782_().toString().replace(':', '/'), codec.encoder().apply(entries.get(key)));
                }
            }
        }
    }
}
