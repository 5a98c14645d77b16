/*
 * Declares the keys of the two schematic datapack registries, each named by CreateExtra.asResource
 * from a path such as schematic/block_type; the generic helper lets one method produce keys of
 * either element type.
 */
package tess.create.createextra.api.schematic;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import tess.create.createextra.CreateExtra;
import tess.create.createextra.api.schematic.data.SchematicBlockType;
import tess.create.createextra.api.schematic.data.SchematicEntityType;

public class ExtraRegistries {
    public static final ResourceKey<Registry<SchematicBlockType>> SCHEMATIC_BLOCK_TYPE = key("schematic/block_type");
    public static final ResourceKey<Registry<SchematicEntityType>> SCHEMATIC_ENTITY_TYPE = key("schematic/entity_type");

    private static <T> ResourceKey<Registry<T>> key(String name) {

        return ResourceKey.m_135788_(CreateExtra.asResource(name));
    }
}
