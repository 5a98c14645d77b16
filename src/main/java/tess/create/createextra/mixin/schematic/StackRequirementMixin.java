/*
 * Gives each Create stack requirement a list of alternative stacks that it also accepts. The two
 * interface methods grow and read that list. matches is extended so that a stack accepted by any
 * alternative counts as a match. If no alternative accepts it, the original comparison runs.
 */
package tess.create.createextra.mixin.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tess.create.createextra.internalDucks.schematic.CreateStackRequirement;

@Mixin(value = ItemRequirement.StackRequirement.class, remap = false)
public class StackRequirementMixin implements CreateStackRequirement {
    @Unique
    private List<ItemRequirement.StackRequirement> create_extra$alternative;

    @Override
    public void addAlternative(ItemRequirement.StackRequirement alternative) {
        create_extra$getAlternative().add(alternative);
    }

    @Override
    public List<ItemRequirement.StackRequirement> create_extra$getAlternative() {
        if (create_extra$alternative == null) {
            create_extra$alternative = new ArrayList<>();
        }
        return create_extra$alternative;
    }

    @Inject(method = "matches", at = @At("HEAD"), cancellable = true)
    private void create_extra$matches(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Each alternative's own matches is injected too, so alternatives of alternatives are also
        // accepted. A hit cancels with true; a miss falls through to the original test.
        if (create_extra$getAlternative().stream().anyMatch(alternative -> alternative.matches(stack))) {
            cir.setReturnValue(true);
        }
    }
}
