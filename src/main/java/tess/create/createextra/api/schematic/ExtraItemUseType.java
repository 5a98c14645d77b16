/*
 * Picks the schematic use type for an item: DAMAGE when its item carries the SCHEMATIC_DAMAGE item
 * tag, otherwise CONSUME.
 */
package tess.create.createextra.api.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import net.minecraft.world.level.ItemLike;

import tess.create.createextra.api.CreateExtraTag;

public class ExtraItemUseType {
    public static ItemRequirement.ItemUseType getType(ItemLike item){
        return CreateExtraTag.ItemTag.SCHEMATIC_DAMAGE.matches(item.m_5456_())
                ? ItemRequirement.ItemUseType.DAMAGE
                : ItemRequirement.ItemUseType.CONSUME;
    }
}
