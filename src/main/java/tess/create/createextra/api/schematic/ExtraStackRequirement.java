/*
 * Creates, saves and reads single Create stack requirements, including their alternatives, which
 * are reached by casting to CreateStackRequirement. Strictness is never stored: read passes the
 * decoded stack back through of, so it is chosen again from the STRICT_NBT_MATCH block tag at load
 * time.
 */
package tess.create.createextra.api.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import tess.create.createextra.api.CreateExtraTag;
import tess.create.createextra.internalDucks.schematic.CreateStackRequirement;

public class ExtraStackRequirement {

    public static ItemRequirement.StackRequirement of(ItemStack stack, ItemRequirement.ItemUseType usage){
        if (CreateExtraTag.BlockTag.STRICT_NBT_MATCH.matches(stack)){
            return ExtraStrictRequirement.of(stack, usage);
        }else{
            return new ItemRequirement.StackRequirement(stack, usage);
        }
    }

    public static ItemRequirement.StackRequirement of(ItemStack stack){
        return of(stack, ExtraItemUseType.getType(stack.m_41720_()));
    }

    /**
     * The raw tag must be a CompoundTag, and a UseType name that is not an ItemUseType constant
     * makes valueOf throw IllegalArgumentException.
     */
    public static ItemRequirement.StackRequirement read(Tag rawTag) {
        CompoundTag tag = (CompoundTag) rawTag;
        ItemStack stack = ItemStack.m_41712_(tag.m_128469_("itemStack"));
        ItemRequirement.ItemUseType type = ItemRequirement.ItemUseType.valueOf(tag.m_128461_("UseType"));
        ItemRequirement.StackRequirement ret = of(stack, type);
        // Alternatives are read with this same method, so nested alternatives are restored at any
        // depth.
        tag.m_128437_("alternative", 10).stream().map(ExtraStackRequirement::read).forEach(((CreateStackRequirement)ret)::addAlternative);
        return ret;
    }

    public static CompoundTag save(ItemRequirement.StackRequirement req) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("itemStack", req.stack.serializeNBT());
        tag.m_128359_("UseType", req.usage.name());
        // Each alternative is written with this same method, so read rebuilds the same tree that
        // was saved.
        ListTag alternative = new ListTag();
        ((CreateStackRequirement)req).create_extra$getAlternative().stream().map(ExtraStackRequirement::save).forEach(alternative::add);
        tag.m_128365_("alternative", alternative);
        return tag;
    }

    public static class ExtraStrictRequirement extends ItemRequirement.StrictNbtStackRequirement{
        public ExtraStrictRequirement(ItemStack stack, ItemRequirement.ItemUseType usage) {
            super(stack, usage);
        }

        /**
         * Returns Create's own StrictNbtStackRequirement, not an instance of this subclass.
         */
        public static ItemRequirement.StackRequirement of(ItemStack stack, ItemRequirement.ItemUseType usage) {
            return new ItemRequirement.StrictNbtStackRequirement(stack, usage);
        }
    }
}
