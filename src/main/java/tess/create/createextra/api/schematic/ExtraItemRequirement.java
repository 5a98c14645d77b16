/*
 * Builds Create ItemRequirement objects for schematics, choosing per stack between plain and
 * strict-NBT matching, and between consume and damage use, from tags. Data-driven block and entity
 * types are turned into requirements, and block types also attach their alternatives to every
 * stack. wrapOf exposes a level through a static field while Create computes a requirement. read
 * and save convert requirements to and from NBT in a format that round-trips through
 * ExtraStackRequirement.
 */
package tess.create.createextra.api.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tess.create.createextra.api.CreateExtraTag;
import tess.create.createextra.api.schematic.data.SchematicBlockType;
import tess.create.createextra.api.schematic.data.SchematicEntityType;
import tess.create.createextra.internalDucks.schematic.CreateStackRequirement;

public class ExtraItemRequirement {

    /**
     * Set by wrapOf for the duration of one ItemRequirement.of call and reset to null afterwards.
     */
    public static Level levelForOf = null;

    public static ItemRequirement of(ItemRequirement.ItemUseType usage, ItemStack stack, boolean strict){
        return new ItemRequirement(
                strict ? new ItemRequirement.StrictNbtStackRequirement(stack, usage)
                : new ItemRequirement.StackRequirement(stack, usage)
        );
    }

    public static ItemRequirement of(ItemRequirement.ItemUseType usage, ItemStack stack){
        // Strictness comes from the block tag, so a stack whose item is not a BlockItem is never
        // strict here.
        return of(usage, stack, CreateExtraTag.BlockTag.STRICT_NBT_MATCH.matches(stack));
    }

    public static ItemRequirement of(ItemStack stack){
        return of(ExtraItemUseType.getType(stack.m_41720_()), stack);
    }

    public static ItemRequirement of(ItemRequirement.ItemUseType usage, Item item, boolean strict) {
        return of(usage, new ItemStack(item), strict);
    }

    public static ItemRequirement of(ItemRequirement.ItemUseType usage, Item item) {
        return of(usage, new ItemStack(item));
    }

    public static ItemRequirement of(ItemRequirement.ItemUseType usage, List<ItemStack> requiredItems) {
        // Each stack picks its own strictness, but all of them share the given usage.
        return new ItemRequirement(requiredItems.stream().map(req -> ExtraStackRequirement.of(req, usage)).collect(Collectors.toList()));
    }

    public static ItemRequirement ofData(SchematicBlockType type, Block baseBlock){
        List<ItemRequirement.StackRequirement> stacks = new ArrayList<>();
        for(ItemStack itemStack : type.getItemStack(baseBlock)){
            // The casts assume every StackRequirement also implements CreateStackRequirement, or
            // they throw ClassCastException. Every alternative of the type is added to each
            // stack's requirement, so two stacks and three alternatives give two requirements with
            // three alternatives each.
            CreateStackRequirement ret = (CreateStackRequirement) ExtraStackRequirement.of(itemStack);
            type.alternative().stream().map(ExtraStackRequirement::of).forEach(ret::addAlternative);
            stacks.add((ItemRequirement.StackRequirement) ret);
        }
        return new ItemRequirement(stacks);
    }

    public static ItemRequirement ofData(SchematicEntityType type){
        List<ItemRequirement.StackRequirement> stacks = new ArrayList<>();
        for(ItemStack itemStack : type.getItems()){
            stacks.add(ExtraStackRequirement.of(itemStack));
        }
        return new ItemRequirement(stacks);
    }

    public static ItemRequirement wrapOf(BlockState state, BlockEntity be, Level level){
        levelForOf = level;
        try{
            return ItemRequirement.of(state, be);
        }finally{
            levelForOf = null;
        }
    }

    public static ItemRequirement read(CompoundTag tag){
        ListTag stacks = tag.m_128437_("StackRequirement", 10);
        List<ItemRequirement.StackRequirement> req = new ArrayList<>();
        stacks.stream().map(ExtraStackRequirement::read).forEach(req::add);
        return new ItemRequirement(req);
    }

    public static CompoundTag save(ItemRequirement req){
        CompoundTag tag = new CompoundTag();
        ListTag reqTags = new ListTag();
        req.getRequiredItems().stream().map(ExtraStackRequirement::save).forEach(reqTags::add);
        tag.m_128365_("StackRequirement", reqTags);
        return tag;
    }
}
