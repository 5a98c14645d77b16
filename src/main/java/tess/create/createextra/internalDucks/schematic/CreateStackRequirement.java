package tess.create.createextra.internalDucks.schematic;

import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.util.List;

/**
 * The stacks that a stack requirement also accepts, added by StackRequirementMixin.
 */
public interface CreateStackRequirement {
    /**
     * Adds a stack that also satisfies this requirement; duplicates are kept.
     */
    void addAlternative(ItemRequirement.StackRequirement alternative);

    List<ItemRequirement.StackRequirement> create_extra$getAlternative();
}
