/*
 * Describes which item stacks stand for a group of blocks in a schematic, and finds the type that
 * covers a given block. Entries are decoded through CODEC or built with the nested builder, and
 * they live in the ExtraRegistries block registry. getTypeForBlock searches that registry for each
 * RegistryAccess through a weak cache. getItemStack then turns a matched type and a block into the
 * stacks to use.
 */
package tess.create.createextra.api.schematic.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import tess.create.createextra.api.schematic.ExtraRegistries;

public record SchematicBlockType(HolderSet<Block> block, List<ItemStack> override, List<ItemStack> alternative)
{
    /**
     * "block" is required, while "override" and "alternative" may be absent and then decode as
     * empty lists.
     */
    public static final Codec<SchematicBlockType> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RegistryCodecs.m_206277_(Registries.f_256747_).fieldOf("block").forGetter(SchematicBlockType::block),
            ItemStack.f_41582_.listOf().optionalFieldOf("override", List.of()).forGetter(SchematicBlockType::override),
            ItemStack.f_41582_.listOf().optionalFieldOf("alternative", List.of()).forGetter(SchematicBlockType::alternative)
    ).apply(instance, SchematicBlockType::new));

    /**
     * Holders and stacks are collected in mutable lists, and build passes both stack lists into
     * the record as they are. Any later call on the same builder after build therefore also
     * changes the built type.
     */
    public static class builder
    {
        List<Holder<Block>> baseBlocks = new ArrayList<>();
        List<ItemStack> itemOverride = new ArrayList<>();
        int count = 1;
        List<ItemStack> alternative = new ArrayList<>();

        public builder(Block... blockList)
        {
            // Passing no blocks leaves the holder set empty, so getTypeForBlock never matches that
            // type.
            Arrays.stream(blockList)
                    .map(b -> b.m_204297_())
                    .forEach(baseBlocks::add);
        }

        public builder setCount(int count)
        {
            this.count = count;
            return this;
        }

        public builder addItemOverride(ItemStack itemOverride)
        {
            this.itemOverride.add(itemOverride);
            return this;
        }

        public builder addAlternative(ItemStack... alt)
        {
            alternative.addAll(Arrays.asList(alt));
            return this;
        }

        public SchematicBlockType build()
        {
            return new SchematicBlockType(HolderSet.m_205800_(baseBlocks), itemOverride, alternative);
        }
    }

    /**
     * Static cache keyed by registry access, then by block, so each registry access keeps the
     * answers that its own entries give.
     */
    private static Map<RegistryAccess, Map<Block, Holder.Reference<SchematicBlockType>>> cache = new WeakHashMap<>();

    public static Optional<Holder.Reference<SchematicBlockType>> getTypeForBlock(RegistryAccess registryAccess, Block block)
    {
        // The outer map creates a HashMap for each access on first use. The inner lookup scans
        // every registered type and takes the first whose holder set contains the block's holder.
        // A miss yields null, which computeIfAbsent does not store, so an unmatched block is
        // scanned again on every call.
        return Optional.ofNullable(cache.computeIfAbsent(registryAccess, r -> new HashMap<>()).computeIfAbsent(block, b ->
                registryAccess.m_255025_(ExtraRegistries.SCHEMATIC_BLOCK_TYPE)
                        .m_214062_()
                        .filter(ref -> ref.m_203334_().block.m_203333_(b.m_204297_()))
                        .findFirst()
                        .orElse(null)));
    }

    public List<ItemStack> getItemStack(Block block)
    {
        // A non-empty override replaces the default entirely. The result is a new unmodifiable
        // list that holds the same stack objects, and alternative is not consulted here.
        if (!override.isEmpty())
        {
            return override.stream().toList();
        }
        // Otherwise the result is a single stack of count 1 made from the block itself.
        return List.of(new ItemStack(block.m_5456_()));
    }

}
