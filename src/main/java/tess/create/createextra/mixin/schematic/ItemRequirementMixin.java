/*
 * Lets datapack-defined schematic types replace Create's item requirements. Each static
 * ItemRequirement.of overload gets an injection at its head. When the level's registries hold a
 * type for the block or entity, the injection cancels Create's computation and returns a
 * requirement built from that type's data. Otherwise Create's method runs as usual. A BlockState
 * carries no level, so the block path depends on ExtraItemRequirement.levelForOf; the entity path
 * takes the level from the entity.
 */
package tess.create.createextra.mixin.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tess.create.createextra.api.schematic.ExtraItemRequirement;
import tess.create.createextra.api.schematic.data.SchematicBlockType;
import tess.create.createextra.api.schematic.data.SchematicEntityType;

@Mixin(value = ItemRequirement.class, remap = false)
public class ItemRequirementMixin {
    @Inject(method = "of(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/entity/BlockEntity;)Lcom/simibubi/create/content/schematics/requirement/ItemRequirement;",
            at = @At("HEAD"), cancellable = true)
    private static void create_extra$ofBlock(BlockState state, BlockEntity be, CallbackInfoReturnable<ItemRequirement> cir) {
        // With no level set there are no registries to search, so Create's requirement stands. The
        // test expects wrapOf to leave this field null again once it returns.
        if (ExtraItemRequirement.levelForOf != null) {
            // An empty lookup leaves the callback uncancelled, so blocks without a type keep
            // Create's result.
            SchematicBlockType.getTypeForBlock(ExtraItemRequirement.levelForOf.m_9598_(), state.m_60734_())
                    .ifPresent(type -> cir.setReturnValue(ExtraItemRequirement.ofData(type.m_203334_(), state.m_60734_())));
        }
    }

    @Inject(method = "of(Lnet/minecraft/world/entity/Entity;)Lcom/simibubi/create/content/schematics/requirement/ItemRequirement;",
            at = @At("HEAD"), cancellable = true)
    private static void create_extra$ofEntity(Entity entity, CallbackInfoReturnable<ItemRequirement> cir) {
        // The entity's own level supplies the registries, so this lookup runs on every call
        // without needing levelForOf.
        SchematicEntityType.getTypeForEntity(entity.m_9236_().m_9598_(), entity.m_6095_())
                .ifPresent(type -> cir.setReturnValue(ExtraItemRequirement.ofData(type.m_203334_())));
    }
}
