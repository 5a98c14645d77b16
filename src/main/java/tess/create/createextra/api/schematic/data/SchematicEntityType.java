/*
 * Maps groups of entity types to the item stacks that represent them in a schematic. Types come
 * from CODEC or the nested builder and sit in the ExtraRegistries entity registry.
 * getTypeForEntity finds the first registered type that covers an entity and caches hits for each
 * RegistryAccess. getItems then returns that type's stacks.
 */
package tess.create.createextra.api.schematic.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import tess.create.createextra.api.schematic.ExtraRegistries;

public record SchematicEntityType(HolderSet<EntityType<?>> entity, List<ItemStack> item)
{
    public static final Codec<SchematicEntityType> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RegistryCodecs.m_206277_(Registries.f_256939_).fieldOf("entity").forGetter(SchematicEntityType::entity),
            ItemStack.f_41582_.listOf().fieldOf("items").forGetter(SchematicEntityType::item)
    ).apply(instance, SchematicEntityType::new));

    /**
     * build hands over the builder's own stack list, so later items or item calls on the same
     * builder also reach the built record.
     */
    public static class builder
    {
        private List<Holder<EntityType<?>>> entities = new ArrayList<>();
        private List<ItemStack> items = new ArrayList<>();

        public builder(EntityType<?>... entityType)
        {
            for (EntityType<?> entity : entityType)
            {
                entities.add(entity.m_204041_());
            }
        }

        public builder items(ItemStack... itemList)
        {
            Collections.addAll(items, itemList);
            return this;
        }

        /**
         * Each Item becomes a stack of count 1. Use items instead for stacks with another count or
         * with tags.
         */
        public builder item(Item... itemList)
        {
            for(Item item : itemList)
            {
                items.add(new ItemStack(item));
            }
            return this;
        }

        public SchematicEntityType build()
        {
            return new SchematicEntityType(HolderSet.m_205800_(entities), items);
        }
    }

    /**
     * Static cache keyed by registry access, then by entity type; only found entries are stored.
     */
    private static Map<RegistryAccess, Map<EntityType<?>, Holder.Reference<SchematicEntityType>>> cache = new WeakHashMap<>();

    public static Optional<Holder.Reference<SchematicEntityType>> getTypeForEntity(RegistryAccess registryAccess, EntityType<?> entity)
    {
        // Registered entries are scanned and the first whose holder set contains the entity's
        // holder is kept. When two entries cover the same entity type, only the first one found is
        // ever returned.
        return Optional.ofNullable(cache.computeIfAbsent(registryAccess, r -> new HashMap<>()).computeIfAbsent(entity, e ->
                registryAccess.m_255025_(ExtraRegistries.SCHEMATIC_ENTITY_TYPE)
                        .m_214062_()
                        .filter(ref -> ref.m_203334_().entity.m_203333_(e.m_204041_()))
                        .findFirst()
                        .orElse(null)));
    }

    public List<ItemStack> getItems()
    {
        // Returns a new unmodifiable list of the same stacks, so callers cannot add to or remove
        // from item through it.
        return item.stream().toList();
    }
}
