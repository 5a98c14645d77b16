// Stand-in for Create's item requirement.
package com.simibubi.create.content.schematics.requirement;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ItemRequirement {
    private final List<StackRequirement> requiredItems;

    public ItemRequirement(List<StackRequirement> requiredItems) { this.requiredItems = requiredItems; }

    public ItemRequirement(StackRequirement requiredItem) { this(List.of(requiredItem)); }

    public List<StackRequirement> getRequiredItems() { return requiredItems; }

    /**
     * Always the block's item, consumed once; Create's version handles special cases such as air.
     */
    public static ItemRequirement of(BlockState state, BlockEntity be) {
        return new ItemRequirement(new StackRequirement(new ItemStack(state.m_60734_()), ItemUseType.CONSUME));
    }

    /**
     * Always empty; Create's version gives requirements for entities such as item frames.
     */
    public static ItemRequirement of(Entity entity) { return new ItemRequirement(List.of()); }

    public enum ItemUseType { CONSUME, DAMAGE }

    public static class StackRequirement {
        public final ItemStack stack;
        public final ItemUseType usage;

        public StackRequirement(ItemStack stack, ItemUseType usage) { this.stack = stack; this.usage = usage; }

        public boolean matches(ItemStack other) { return ItemStack.m_41656_(stack, other); }
    }

    public static class StrictNbtStackRequirement extends StackRequirement {
        public StrictNbtStackRequirement(ItemStack stack, ItemUseType usage) { super(stack, usage); }

        @Override
        public boolean matches(ItemStack other) { return ItemStack.m_150942_(stack, other); }
    }
}
