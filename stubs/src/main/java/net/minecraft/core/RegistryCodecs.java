// Stand-in for Mojang's registry codecs: a holder set as a list of ids.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> m_206277_(ResourceKey<? extends Registry<E>> key) {
        // Only lists of ids; Minecraft also accepts a single id or a #tag.
        Codec<List<Holder<E>>> ids = new Codec<Holder<E>>(json -> RegistryAccess.BUILT_IN.holder(key, json.getAsString()),
                holder -> new JsonPrimitive(holder.key.m_135782_().toString())).listOf();
        return new Codec<>(json -> HolderSet.m_205800_(ids.decoder().apply(json)), set -> ids.encoder().apply(set.holders()));
    }
}
